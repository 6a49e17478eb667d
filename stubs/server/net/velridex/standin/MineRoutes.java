// Stand-in routes of the personal centre: profile, account deletion, version, feedback, addresses, mailing, classes, Q&A, notes, wrong and marked questions.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/**
 * Answers the personal-centre calls from the in-memory store. Each route finds the logged-in user
 * through c.user(), and a row belongs to that user when its "phone" field equals theirs. mineById
 * rejects another user's row with the same error as a missing one. The wrong-answer and
 * marked-question routes share one path: pick collects the question IDs from answerRecords (only
 * rows that are not right) or from marks. catalog, papers and questions then count or filter the
 * bank questions by chapter or paper. record and mark add rows to those same tables.
 */
public final class MineRoutes implements StandInServer.Routes {

    private final Random random = new Random();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        profile(server);
        account(server);
        addresses(server);
        mailing(server);
        classes(server);
        discussAndNotes(server);
        wrongAndMarks(server);
    }

    private static String phone(StandInServer.Call c) {
        return c.user().get("phone").getAsString();
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The rows of a table that belong to the logged-in user. */
    private List<JsonObject> mine(StandInServer.Call c, String table) {
        return server.store.where(table, "phone", phone(c));
    }

    /** One row of the user's, or a business error. */
    private JsonObject mineById(StandInServer.Call c, String table, String key, String id) {
        JsonObject row = server.store.find(table, key, String.valueOf(id));
        if (row == null || !phone(c).equals(str(row, "phone"))) {
            throw new StandInServer.Fail(1, "记录不存在");
        }
        return row;
    }

    private static JsonArray array(StandInServer.Call c, String key) {
        JsonElement value = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get(key) : null;
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject data(String key, Object value) {
        JsonObject data = new JsonObject();
        data.add(key, value instanceof JsonElement ? (JsonElement) value : StandInServer.GSON.toJsonTree(value));
        return data;
    }

    private void profile(StandInServer server) {
        server.post("/Personal/Home/OnInit", c -> {
            JsonObject user = c.user();
            JsonObject data = new JsonObject();
            data.addProperty("nickname", str(user, "nickname"));
            data.addProperty("pictureURL", str(user, "photo"));
            data.addProperty("remainingAmount", String.valueOf(user.get("balance").getAsDouble()));
            return data;
        });
        server.post("/Personal/User/OnInit", c -> {
            JsonObject user = c.user();
            JsonObject info = new JsonObject();
            info.addProperty("nickname", str(user, "nickname"));
            info.addProperty("pictureURL", str(user, "photo"));
            info.addProperty("realName", str(user, "realName"));
            info.addProperty("identityCard", str(user, "idCard"));
            info.addProperty("sex", str(user, "sex"));
            info.addProperty("tel", str(user, "phone"));
            info.addProperty("bindingWechat", !"".equals(str(user, "weChatOpenId")) && str(user, "weChatOpenId") != null);
            JsonArray list = new JsonArray();
            list.add(info);
            return list;
        });
        server.post("/Personal/User/OnEditSex", c -> {
            String sex = c.field("Sex");
            if (!"男".equals(sex) && !"女".equals(sex) && !"保密".equals(sex)) {
                throw new StandInServer.Fail(1, "性别不正确");
            }
            c.user().addProperty("sex", sex);
            return null;
        });
        server.post("/Personal/User/OnEditNickname", c -> {
            String nickname = c.field("Nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "昵称不能为空");
            }
            c.user().addProperty("nickname", nickname.trim());
            c.msg = "修改成功";
            return null;
        });
        server.post("/Personal/User/OnEditHeadPortrait", c -> {
            if (c.files.isEmpty() || c.files.values().iterator().next().length == 0) {
                throw new StandInServer.Fail(1, "请选择图片");
            }
            JsonObject user = c.user();
            user.addProperty("photo", server.store.keep("/avatar/" + user.get("phone").getAsString() + "-" + server.store.newId() + ".png",
                    c.files.values().iterator().next()));
            return null;
        });
        server.post("/Personal/User/OnEditIdentityCard", c -> {
            String name = c.field("RealName");
            String card = c.field("IdentityCard");
            if (name == null || name.trim().isEmpty() || card == null || !card.matches("\\d{17}[\\dXx]")) {
                throw new StandInServer.Fail(1, "身份证号码格式不正确");
            }
            c.user().addProperty("realName", name.trim());
            c.user().addProperty("idCard", card.toUpperCase());
            return null;
        });
        server.get("/Index/OnVersion", c -> {
            c.msg = server.store.object("appVersion").get("versionName").getAsString();
            return null;
        });
        server.post("/Personal/Supervise/OnInit", c -> {
            c.user();
            return data("superviseType", server.store.table("feedbackTypes"));
        });
        server.post("/Personal/Supervise/OnSubmit", c -> {
            String types = c.field("TypeName");
            String content = c.field("Content");
            if (types == null || types.isEmpty() || content == null || content.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "请填写反馈类型和内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone(c));
            row.addProperty("typeName", types);
            row.addProperty("content", content);
            server.store.insert("feedbacks", row);
            return null;
        });
    }

    /** Account deletion: a picture code, then an SMS code sent to the account's phone, then the deletion request. */
    private void account(StandInServer server) {
        server.get("/Personal/User/OnCleanAccountCodeImage", c -> {
            c.user();
            String code = String.format("%04d", random.nextInt(10000));
            c.session().addProperty("cleanImageCode", code);
            // The account-deletion picture code is written to the server log so a tester can read
            // it. It is not checked against any other service.
            server.log("clean-account picture code: " + code);
            return data("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(LoginRoutes.picture(code)));
        });
        server.get("/Personal/User/OnCleanAccountSMSCode", c -> {
            String phone = phone(c);
            JsonObject session = c.session();
            if (!session.has("cleanImageCode") || !session.get("cleanImageCode").getAsString().equals(c.field("ImageCode"))) {
                throw new StandInServer.Fail(1, "图形验证码错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            session.addProperty("cleanSmsCode", code);
            // No SMS is sent. The deletion code goes only into the session and the server log, and
            // the user's phone appears in the log line.
            server.log("SMS to " + phone + ": clean-account code " + code);
            return null;
        });
        server.get("/Personal/User/OnCleanAccount", c -> {
            JsonObject user = c.user();
            JsonObject session = c.session();
            if (!session.has("cleanSmsCode") || !session.get("cleanSmsCode").getAsString().equals(c.field("SMSCode"))) {
                throw new StandInServer.Fail(1, "短信验证码错误");
            }
            user.addProperty("isCleanAccount", true);
            session.remove("cleanSmsCode");
            session.remove("phone");
            return null;
        });
    }

    private void addresses(StandInServer server) {
        server.post("/Personal/Address/OnInit", c -> mine(c, "addresses"));
        server.get("/Personal/Address/OnGetAddress", c -> mineById(c, "addresses", "customerAddressID", c.field("CustomerAddressID")));
        server.post("/Personal/Address/OnAdd", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("customerAddressID", server.store.newId());
            row.addProperty("phone", phone(c));
            fillAddress(c, row);
            server.store.insert("addresses", row);
            return null;
        });
        server.post("/Personal/Address/OnUpdate", c -> {
            fillAddress(c, mineById(c, "addresses", "customerAddressID", c.field("CustomerAddressID")));
            return null;
        });
        server.get("/Personal/Address/OnSetDefault", c -> {
            makeDefault(c, mineById(c, "addresses", "customerAddressID", c.field("CustomerAddressID")));
            return null;
        });
        server.get("/Personal/Address/OnDel", c -> {
            JsonObject row = mineById(c, "addresses", "customerAddressID", c.field("CustomerAddressID"));
            server.store.table("addresses").remove(row);
            return null;
        });
    }

    private void fillAddress(StandInServer.Call c, JsonObject row) {
        String[][] keys = {{"ReceiveName", "receiveName"}, {"Tel", "tel"}, {"Province", "province"}, {"City", "city"},
                {"Area", "area"}, {"DetailAddress", "detailAddress"}};
        for (String[] key : keys) {
            String value = c.field(key[0]);
            if (value == null || value.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "请填写完整的地址信息");
            }
            row.addProperty(key[1], value.trim());
        }
        row.addProperty("isDefaultAddress", false);
        if ("true".equals(c.field("IsDefaultAddress")) || mine(c, "addresses").isEmpty()) {
            makeDefault(c, row);
        }
    }

    private void makeDefault(StandInServer.Call c, JsonObject row) {
        for (JsonObject other : mine(c, "addresses")) {
            other.addProperty("isDefaultAddress", false);
        }
        row.addProperty("isDefaultAddress", true);
    }

    /** Mailing items: those of the user's contracts not yet applied for; an application mails them to one address. */
    private void mailing(StandInServer server) {
        server.post("/Personal/Mailing/OnInit", c -> {
            List<String> applied = new ArrayList<>();
            for (JsonObject mailing : mine(c, "mailings")) {
                for (JsonElement id : mailing.getAsJsonArray("mailingItemsIDs")) {
                    applied.add(id.getAsString());
                }
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject contract : mine(c, "contracts")) {
                for (JsonObject item : server.store.where("mailingItems", "contractContentID", str(contract, "contractContentID"))) {
                    if (!applied.contains(str(item, "mailingItemsID"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("mailingItemsID", str(item, "mailingItemsID"));
                        row.addProperty("itemName", str(item, "itemName"));
                        row.addProperty("presentName", str(item, "presentName"));
                        row.addProperty("selected", false);
                        items.add(row);
                    }
                }
            }
            return items;
        });
        server.post("/Personal/Mailing/OnApply", c -> {
            JsonObject address = mineById(c, "addresses", "customerAddressID", c.field("CustomerAddressID"));
            JsonArray ids = array(c, "MailingItemsIDs");
            if (ids.size() == 0) {
                throw new StandInServer.Fail(1, "请选择邮寄资料");
            }
            for (JsonElement id : ids) {
                if (server.store.find("mailingItems", "mailingItemsID", id.getAsString()) == null) {
                    throw new StandInServer.Fail(1, "资料不存在");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("mailingID", server.store.newId());
            row.addProperty("phone", phone(c));
            row.add("mailingItemsIDs", ids);
            row.addProperty("detailedAddress", str(address, "province") + str(address, "city") + str(address, "area")
                    + str(address, "detailAddress") + " " + str(address, "receiveName") + " " + str(address, "tel"));
            row.add("mailingNumber", null);
            row.addProperty("receiptStatus", "待邮寄");
            server.store.insert("mailings", row);
            return null;
        });
        server.post("/Personal/Mailing/OnApplyed", c -> {
            JsonArray applied = new JsonArray();
            for (JsonObject mailing : mine(c, "mailings")) {
                JsonObject row = new JsonObject();
                row.addProperty("detailedAddress", str(mailing, "detailedAddress"));
                row.add("mailingNumber", mailing.get("mailingNumber"));
                row.addProperty("receiptStatus", str(mailing, "receiptStatus"));
                JsonArray items = new JsonArray();
                for (JsonElement id : mailing.getAsJsonArray("mailingItemsIDs")) {
                    items.add(data("itemName", server.store.find("mailingItems", "mailingItemsID", id.getAsString()).get("itemName")));
                }
                row.add("item", items);
                applied.add(row);
            }
            return data("applyed", applied);
        });
    }

    private void classes(StandInServer server) {
        server.get("/Personal/Classes/OnInit", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : server.store.table("classes")) {
                JsonObject klass = row.getAsJsonObject();
                if (klass.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(phone(c)))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("classesItemId", str(klass, "classesItemId"));
                    item.addProperty("classesMainName", str(klass, "classesMainName"));
                    item.addProperty("insertDate", str(klass, "insertDate"));
                    list.add(item);
                }
            }
            return data("classesLevel", list);
        });
        server.get("/Personal/Classes/OnDetails", c -> {
            JsonObject klass = myClass(c, c.field("classesItemId"));
            JsonObject data = new JsonObject();
            data.add("classes", data("classesDesc", klass.get("classesDesc")));
            data.add("login", klass.get("teacher"));
            JsonArray notices = new JsonArray();
            for (JsonObject notice : server.store.where("classNotices", "classesItemId", str(klass, "classesItemId"))) {
                JsonObject item = data("noticeId", notice.get("noticeId"));
                item.add("noticeTitle", notice.get("noticeTitle"));
                notices.add(item);
            }
            data.add("notices", notices);
            return data;
        });
        server.get("/Personal/Classes/OnGetNoticeContent", c -> {
            JsonObject notice = server.store.find("classNotices", "noticeId", String.valueOf(c.field("NoticeId")));
            if (notice == null) {
                throw new StandInServer.Fail(1, "通知不存在");
            }
            myClass(c, str(notice, "classesItemId"));
            return data("noticeComment", notice.get("noticeComment"));
        });
    }

    private JsonObject myClass(StandInServer.Call c, String id) {
        JsonObject klass = server.store.find("classes", "classesItemId", String.valueOf(id));
        if (klass == null || !klass.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(phone(c)))) {
            throw new StandInServer.Fail(1, "班级不存在");
        }
        return klass;
    }

    /**
     * My Q&A (table "questions") and my notes (table "notes"): a question-type row carries the bank question it is about.
     * A note's edit (/Personal/Note/NoteDetails/OnEdit) is ExamRoutes', shared with the notes under a question.
     */
    private void discussAndNotes(StandInServer server) {
        server.post("/Personal/Discuss/OnInit", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject asked : mine(c, "questions")) {
                JsonObject row = new JsonObject();
                row.add("discussID", asked.get("discussID"));
                row.add("contractContentID", asked.get("contractContentID"));
                row.add("topic", asked.get("topic"));
                row.add("videoName", asked.get("videoName"));
                row.add("discussType", asked.get("discussType"));
                JsonArray talk = asked.getAsJsonArray("talk");
                row.addProperty("status", talk != null && talk.size() > 0 ? "已解答" : "未答");
                list.add(row);
            }
            return data("discuss", list);
        });
        server.post("/Personal/Discuss/DiscussDetails/OnInit/{DiscussID}", c -> {
            JsonObject asked = mineById(c, "questions", "discussID", c.param("DiscussID"));
            JsonObject data = new JsonObject();
            data.add("discussType", asked.get("discussType"));
            data.add("choiceID", asked.get("choiceID"));
            data.add("question", bankQuestion(str(asked, "questionId")));
            data.add("talk", asked.has("talk") ? asked.get("talk") : new JsonArray());
            data.add("vedioUrl", asked.get("videoUrl"));
            return data;
        });
        server.post("/Personal/Note/OnInit", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject note : mine(c, "notes")) {
                JsonObject row = new JsonObject();
                row.add("notesID", note.get("notesID"));
                row.add("notes", note.get("notes"));
                row.add("notesType", note.get("notesType"));
                list.add(row);
            }
            return data("notes", list);
        });
        server.post("/Personal/Note/NoteDetails/OnInit/{NotesID}", c -> {
            JsonObject note = mineById(c, "notes", "notesID", c.param("NotesID"));
            JsonObject notes = new JsonObject();
            notes.add("notes", note.get("notes"));
            notes.add("notesID", note.get("notesID"));
            notes.add("options", note.get("options"));
            notes.add("notesType", note.get("notesType"));
            JsonObject data = data("notes", notes);
            data.add("question", bankQuestion(str(note, "questionId")));
            data.add("vedio", data("vedioUrl", note.get("videoUrl")));
            return data;
        });
        server.post("/Personal/Note/NoteDetails/OnBatchDelete", c -> {
            JsonArray ids = array(c, "NotesIDs");
            if (ids.size() == 0) {
                throw new StandInServer.Fail(1, "请选择要删除的笔记");
            }
            for (JsonElement id : ids) {
                server.store.table("notes").remove(mineById(c, "notes", "notesID", id.getAsString()));
            }
            return null;
        });
    }

    /** A question of the bank as the app shows it, or JSON null. */
    private JsonElement bankQuestion(String questionId) {
        JsonObject question = questionId == null ? null : server.store.find("examQuestions", "questionid", questionId);
        return question == null ? com.google.gson.JsonNull.INSTANCE : question.deepCopy();
    }

    /** The user's contract, or a business error. */
    private JsonObject contract(StandInServer.Call c, String id) {
        return mineById(c, "contracts", "contractContentID", id);
    }

    /** The question-bank categories (chapter practice, papers) of a contract's product. */
    private List<JsonObject> categories(StandInServer.Call c, String contractId) {
        return server.store.where("questionCategories", "productId", str(contract(c, contractId), "productId"));
    }

    /** The chapters of a contract's chapter categories. */
    private List<JsonObject> chapters(StandInServer.Call c, String contractId) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonObject category : categories(c, contractId)) {
            chapters.addAll(server.store.where("chapters", "basicProductContentCategoryItemID", str(category, "basicProductContentCategoryItemID")));
        }
        return chapters;
    }

    /** Whether a bank question lies in the chapter (or one of its sections). */
    private boolean inChapter(JsonObject question, String chapterId) {
        String at = str(question, "catalogItemsID");
        while (at != null) {
            if (at.equals(chapterId)) {
                return true;
            }
            JsonObject chapter = server.store.find("chapters", "catalogItemsID", at);
            at = chapter == null ? null : str(chapter, "parentID");
        }
        return false;
    }

    /** The bank questions of a contract that the user answered wrong ("answerRecords") or marked ("marks"). */
    private List<JsonObject> pick(StandInServer.Call c, String contractId, String table) {
        contract(c, contractId);
        List<String> ids = new ArrayList<>();
        for (JsonObject row : mine(c, table)) {
            if (contractId.equals(str(row, "contractContentID")) && (!row.has("isRight") || !row.get("isRight").getAsBoolean())) {
                ids.add(str(row, "questionId"));
            }
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement question : server.store.table("examQuestions")) {
            if (ids.contains(str(question.getAsJsonObject(), "questionid"))) {
                questions.add(question.getAsJsonObject());
            }
        }
        return questions;
    }

    /** The chapter tree with each chapter's question count, and the count of picked questions per chapter. */
    private JsonObject catalog(StandInServer.Call c, String contractId, String table, String countKey) {
        List<JsonObject> picked = pick(c, contractId, table);
        JsonArray catalog = new JsonArray();
        JsonArray counts = new JsonArray();
        for (JsonObject chapter : chapters(c, contractId)) {
            String id = str(chapter, "catalogItemsID");
            int all = 0;
            int mine = 0;
            for (JsonElement question : server.store.table("examQuestions")) {
                if (inChapter(question.getAsJsonObject(), id)) {
                    all++;
                    mine += picked.contains(question.getAsJsonObject()) ? 1 : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("catalogItemsID", id);
            row.add("chapterCatalogName", chapter.get("chapterCatalogName"));
            row.addProperty("drawingQuestionsCount", all);
            row.add("parentID", chapter.get("parentID"));
            catalog.add(row);
            if (mine > 0) {
                JsonObject count = new JsonObject();
                count.addProperty("catalogItemsID", id);
                count.addProperty("quantity", mine);
                counts.add(count);
            }
        }
        JsonObject data = data("catalog", catalog);
        data.add(countKey, counts);
        return data;
    }

    /** The papers of a category, with the count of picked questions of each. */
    private List<JsonObject> papers(StandInServer.Call c, String contractId, String categoryId, String table, List<Integer> counts) {
        List<JsonObject> picked = pick(c, contractId, table);
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject paper : server.store.where("testPapers", "basicProductContentCategoryItemID", categoryId)) {
            int count = 0;
            for (JsonObject question : picked) {
                count += str(paper, "examId").equals(str(question, "examID")) ? 1 : 0;
            }
            if (count > 0) {
                papers.add(paper);
                counts.add(count);
            }
        }
        return papers;
    }

    /** Picked questions as the exam screens take them (TrueTopicQuestionResult), with the user's marks among them. */
    private JsonObject questions(StandInServer.Call c, String contractId, String table, String chapterId, String categoryId, String examId) {
        JsonArray questions = new JsonArray();
        JsonArray tags = new JsonArray();
        List<JsonObject> marked = pick(c, contractId, "marks");
        List<String> papers = new ArrayList<>();
        for (JsonObject paper : server.store.where("testPapers", "basicProductContentCategoryItemID", String.valueOf(categoryId))) {
            papers.add(str(paper, "examId"));
        }
        for (JsonObject question : pick(c, contractId, table)) {
            boolean chapterQuestion = question.get("examID").isJsonNull();
            boolean fits = chapterId == null && categoryId == null && examId == null ? chapterQuestion
                    : chapterId != null ? inChapter(question, chapterId)
                    : examId != null ? examId.equals(str(question, "examID")) : papers.contains(str(question, "examID"));
            if (fits) {
                questions.add(question.deepCopy());
                if (marked.contains(question)) {
                    tags.add(data("questionid", question.get("questionid")));
                }
            }
        }
        JsonObject data = data("question", questions);
        data.add("tag", tags);
        return data;
    }

    /** An answer given again: judged against the bank; a right one with IsClean takes the question off the wrong list. */
    private Object record(StandInServer.Call c) {
        String contractId = c.param("ContractContentID");
        contract(c, contractId);
        JsonObject question = server.store.find("examQuestions", "questionid", String.valueOf(c.field("QuestionID")));
        if (question == null) {
            throw new StandInServer.Fail(1, "题目不存在");
        }
        String options = c.field("Options");
        if (options == null || options.isEmpty()) {
            return null;
        }
        boolean right = sorted(options).equals(sorted(str(question, "rightAnswer")));
        if (right && "true".equals(c.field("IsClean"))) {
            for (JsonObject row : mine(c, "answerRecords")) {
                if (contractId.equals(str(row, "contractContentID")) && str(question, "questionid").equals(str(row, "questionId"))) {
                    server.store.table("answerRecords").remove(row);
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone(c));
        row.addProperty("contractContentID", contractId);
        row.add("questionId", question.get("questionid"));
        row.add(question.get("examID").isJsonNull() ? "catalogItemsID" : "examId",
                question.get("examID").isJsonNull() ? question.get("catalogItemsID") : question.get("examID"));
        row.addProperty("userAnswer", sorted(options));
        row.addProperty("isRight", right);
        server.store.insert("answerRecords", row);
        return null;
    }

    private static String sorted(String answer) {
        String[] signs = answer.replace(" ", "").split(",");
        java.util.Arrays.sort(signs);
        return String.join(",", signs);
    }

    /** A mark set or taken off. */
    private Object mark(StandInServer.Call c) {
        String contractId = c.param("ContractContentID");
        contract(c, contractId);
        JsonObject question = server.store.find("examQuestions", "questionid", String.valueOf(c.field("QuestionID")));
        if (question == null) {
            throw new StandInServer.Fail(1, "题目不存在");
        }
        for (JsonObject row : mine(c, "marks")) {
            if (contractId.equals(str(row, "contractContentID")) && str(question, "questionid").equals(str(row, "questionId"))) {
                server.store.table("marks").remove(row);
            }
        }
        if ("true".equals(c.field("isTag"))) {
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone(c));
            row.addProperty("contractContentID", contractId);
            row.add("questionId", question.get("questionid"));
            row.add(question.get("examID").isJsonNull() ? "catalogItemsID" : "examId",
                    question.get("examID").isJsonNull() ? question.get("catalogItemsID") : question.get("examID"));
            server.store.insert("marks", row);
        }
        return null;
    }

    private void wrongAndMarks(StandInServer server) {
        for (String kind : new String[]{"Wrong", "Tag"}) {
            String table = kind.equals("Wrong") ? "answerRecords" : "marks";
            server.post("/Personal/LearningCenter/Course/" + kind + "/" + kind + "TypeCatalog/OnInit/{ContractContentID}",
                    c -> data("powerItems", categories(c, c.param("ContractContentID"))));
            server.post("/Personal/LearningCenter/Course/" + kind + "/Course" + kind + "Catalog/OnInit/{ContractContentID}",
                    c -> catalog(c, c.param("ContractContentID"), table, kind.equals("Wrong") ? "wrong" : "tagg"));
            server.post("/LearningCenter/Study/Chapter" + kind + "/OnInit/{ContractContentID}",
                    c -> questions(c, c.param("ContractContentID"), table, null, null, null));
            server.post("/LearningCenter/Study/Chapter" + kind + "/OnInit/{ContractContentID}/{CatalogItemsID}",
                    c -> questions(c, c.param("ContractContentID"), table, c.param("CatalogItemsID"), null, null));
            server.post("/LearningCenter/Study/TestPaper" + kind + "/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}",
                    c -> questions(c, c.param("ContractContentID"), table, null, c.param("BasicProductContentCategoryItemID"), null));
            server.post("/LearningCenter/Study/TestPaper" + kind + "/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamID}",
                    c -> questions(c, c.param("ContractContentID"), table, null, null, c.param("ExamID")));
            server.post("/LearningCenter/Study/Chapter" + kind + "/OnSaveRecord/{ContractContentID}", this::record);
            server.post("/LearningCenter/Study/TestPaper" + kind + "/OnSaveRecord/{ContractContentID}", this::record);
            server.post("/LearningCenter/Study/Chapter" + kind + "/OnTag/{ContractContentID}", this::mark);
            server.post("/LearningCenter/Study/TestPaper" + kind + "/OnTag/{ContractContentID}", this::mark);
        }
        server.post("/Personal/LearningCenter/Course/Wrong/TestPaperWrongCatalog/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}", c -> {
            List<JsonObject> papers = papers(c, c.param("ContractContentID"), c.param("BasicProductContentCategoryItemID"), "answerRecords", new ArrayList<>());
            return data("testPaper", papers);
        });
        server.post("/Personal/LearningCenter/Course/Tag/TestPaperTagCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}", c -> {
            List<Integer> counts = new ArrayList<>();
            List<JsonObject> papers = papers(c, c.param("ContractContentID"), c.param("BasicProductContentItemID"), "marks", counts);
            JsonArray list = new JsonArray();
            JsonArray tags = new JsonArray();
            for (int i = 0; i < papers.size(); i++) {
                JsonObject paper = papers.get(i).deepCopy();
                paper.addProperty("tagNum", counts.get(i));
                list.add(paper);
                JsonObject tag = data("examID", paper.get("examId"));
                tag.addProperty("quantity", counts.get(i));
                tags.add(tag);
            }
            JsonObject data = data("testPaper", list);
            data.add("tag", tags);
            return data;
        });
    }
}
