// Stand-in routes of the question bank and exams: chapter practice and tests, papers, mock exams and their ranking, Q&A and notes under a question.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public final class ExamRoutes implements StandInServer.Routes {

    private static final String RECORDS = "answerRecords";
    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store;
        chapterPractice(server);
        chapterTest(server);
        papers(server);
        mockExams(server);
        discussion(server);
    }

    // ---- chapter practice (records without a process, keyed by catalogue item)

    private void chapterPractice(StandInServer server) {
        server.post("/Personal/LearningCenter/Course/Courselearning/CourseCatalog/OnInit/{cc}", c -> {
            String phone = owner(c);
            JsonArray catalog = new JsonArray();
            JsonArray process = new JsonArray();
            for (JsonObject chapter : store.where("chapters", "contractContentID", c.param("cc"))) {
                String item = str(chapter, "catalogItemsID");
                JsonObject row = chapter.deepCopy();
                row.addProperty("drawingQuestionsCount", store.where("examQuestions", "catalogItemsID", item).size());
                catalog.add(row);
                int done = practiceRecords(phone, c.param("cc"), item).size();
                if (done > 0) {
                    JsonObject progress = new JsonObject();
                    progress.addProperty("catalogItemsID", item);
                    progress.addProperty("doNum", done);
                    process.add(progress);
                }
            }
            return data("catalog", catalog, "process", process);
        });
        server.post("/LearningCenter/Study/ChapterPractice/OnInit/{cc}/{item}", c -> {
            String phone = owner(c);
            JsonObject chapter = store.find("chapters", "catalogItemsID", c.param("item"));
            if (chapter == null) {
                throw new StandInServer.Fail(1, "章节不存在");
            }
            JsonArray questions = questions(store.where("examQuestions", "catalogItemsID", c.param("item")));
            JsonObject data = data("question", questions, "questionTheme", new JsonArray(),
                    "processItem", answered(practiceRecords(phone, c.param("cc"), c.param("item"))),
                    "tag", tags(phone, c.param("cc"), questions));
            data.add("calculator", calculator(str(chapter, "calculatorType")));
            return data;
        });
        server.post("/LearningCenter/Study/ChapterPractice/OnSaveRecord/{cc}", c -> {
            String phone = owner(c);
            JsonObject record = saveAnswer(c, phone, null, "chapter");
            if (record != null) {
                record.addProperty("catalogItemsID", c.field("CatalogItemsID"));
            }
            return null;
        });
        server.post("/LearningCenter/Study/ChapterPractice/OnTag/{cc}", this::mark);
        server.post("/LearningCenter/Study/ChapterPractice/OnClear/{cc}/{item}", c -> {
            String phone = owner(c);
            removeAll(practiceRecords(phone, c.param("cc"), c.param("item")));
            return null;
        });
        server.post("/Personal/LearningCenter/Course/Courselearning/CourseCatalog/OnClearProcess/{cc}", c -> {
            removeAll(practiceRecords(owner(c), c.param("cc"), null));
            return null;
        });
    }

    /** Chapter practice records: no process, a catalogue item (all items when item is null). */
    private List<JsonObject> practiceRecords(String phone, String cc, String item) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(RECORDS, phone, cc)) {
            if (!row.has("processID") && has(row, "catalogItemsID") && (item == null || item.equals(str(row, "catalogItemsID")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- chapter tests (a process per test taken)

    private void chapterTest(StandInServer server) {
        server.post("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnInit/{cc}", c -> {
            String phone = owner(c);
            JsonArray paper = new JsonArray();
            for (JsonObject test : store.where("chapterTests", "contractContentID", c.param("cc"))) {
                JsonObject row = new JsonObject();
                row.add("newExamId", test.get("newExamId"));
                row.addProperty("quantity", String.valueOf(test.getAsJsonArray("questionIds").size()));
                paper.add(row);
            }
            JsonObject process = null;
            JsonObject open = current(phone, c.param("cc"), "chapterTest", null);
            if (open != null) {
                process = new JsonObject();
                process.add("chapterPaperID", open.get("processID"));
                process.add("newExamId", open.get("examId"));
                process.add("isSubmit", open.get("isSubmit"));
            }
            JsonObject data = data("paper", paper);
            data.add("process", process == null ? JsonNull.INSTANCE : process);
            return data;
        });
        server.post("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnRestart/{cc}/{exam}", c -> {
            close(owner(c), c.param("cc"), "chapterTest", null);
            return null;
        });
        server.post("/LearningCenter/Study/ChapterTest/OniInitialize/{cc}/{exam}", c -> {
            String phone = owner(c);
            JsonObject test = chapterTest(c.param("exam"));
            close(phone, c.param("cc"), "chapterTest", null);
            JsonObject process = newProcess(phone, c.param("cc"), "chapterTest", c.param("exam"), test.get("examTime").getAsInt() * 60);
            return chapterTestData(phone, c.param("cc"), test, process);
        });
        server.post("/LearningCenter/Study/ChapterTest/OniInitialize/{cc}/{exam}/{process}", c -> {
            String phone = owner(c);
            JsonObject process = process(phone, c.param("process"));
            return chapterTestData(phone, c.param("cc"), chapterTest(str(process, "examId")), process);
        });
        server.post("/LearningCenter/Study/ChapterTest/OnSave/{cc}", c -> {
            String phone = owner(c);
            JsonObject process = current(phone, c.param("cc"), "chapterTest", null);
            if (process == null || process.get("isSubmit").getAsInt() == 2) {
                throw new StandInServer.Fail(1, "没有进行中的章节测试");
            }
            saveAnswer(c, phone, process, "chapterTest");
            spend(process, c.field("ActualTime"));
            if ("1".equals(c.field("IsHand"))) {
                process.addProperty("isSubmit", 2);
            }
            return null;
        });
        server.post("/LearningCenter/Study/ChapterTest/OnTag/{cc}", this::mark);
        server.post("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnGetStatistics/{cc}", c -> {
            String phone = owner(c);
            JsonArray items = new JsonArray();
            int doTime = 0;
            for (JsonObject process : mine("processes", phone, c.param("cc"))) {
                if (!"chapterTest".equals(str(process, "mode")) || process.get("isSubmit").getAsInt() != 2) {
                    continue;
                }
                List<JsonObject> records = records(process);
                for (JsonElement id : chapterTest(str(process, "examId")).getAsJsonArray("questionIds")) {
                    JsonObject question = question(id.getAsString());
                    JsonObject item = statistic(items, c.param("cc"), str(question, "questionItemType"));
                    item.addProperty("totalQuantity", item.get("totalQuantity").getAsInt() + 1);
                    for (JsonObject record : records) {
                        if (id.getAsString().equals(str(record, "questionId"))) {
                            item.addProperty("doQuantity", item.get("doQuantity").getAsInt() + 1);
                            if (record.get("isRight").getAsBoolean()) {
                                item.addProperty("correctQuantity", item.get("correctQuantity").getAsInt() + 1);
                            }
                            doTime += record.has("actualTime") ? record.get("actualTime").getAsInt() : 0;
                        }
                    }
                }
            }
            for (JsonElement item : items) {
                // the screen sums "accuracy" as the count of right answers
                item.getAsJsonObject().add("accuracy", item.getAsJsonObject().get("correctQuantity"));
            }
            JsonObject statistics = data("statisticItmes", items);
            statistics.addProperty("doTime", doTime);
            return data("statistics", statistics);
        });
    }

    private JsonObject chapterTest(String newExamId) {
        JsonObject test = store.find("chapterTests", "newExamId", newExamId);
        if (test == null) {
            throw new StandInServer.Fail(1, "章节测试不存在");
        }
        return test;
    }

    private JsonObject chapterTestData(String phone, String cc, JsonObject test, JsonObject process) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : test.getAsJsonArray("questionIds")) {
            rows.add(question(id.getAsString()));
        }
        JsonArray questions = questions(rows);
        JsonObject paper = new JsonObject();
        paper.add("processID", process.get("processID"));
        paper.add("paperRemainingTime", process.get("surplusTime"));
        paper.add("submitPaperState", process.get("isSubmit"));
        paper.addProperty("title", "章节测试");
        JsonObject setting = new JsonObject();
        setting.addProperty("examName", "章节测试");
        setting.add("examTime", test.get("examTime"));
        setting.addProperty("courseCalcTypeName", "正常");
        JsonArray tag = new JsonArray();
        for (JsonElement marked : tags(phone, cc, questions)) {
            tag.add(marked.getAsJsonObject().get("questionid"));
        }
        JsonObject data = data("question", questions, "questionTheme", new JsonArray(), "processItem", answered(records(process)),
                "tag", tag, "testPaper", paper, "setting", setting);
        data.add("calculator", calculator(str(test, "calculatorType")));
        return data;
    }

    private static JsonObject statistic(JsonArray items, String cc, String type) {
        for (JsonElement item : items) {
            if (type.equals(str(item.getAsJsonObject(), "questionType"))) {
                return item.getAsJsonObject();
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("statisticsID", cc + "-" + items.size());
        item.addProperty("contractContentID", cc);
        item.addProperty("questionType", type);
        item.addProperty("totalQuantity", 0);
        item.addProperty("doQuantity", 0);
        item.addProperty("correctQuantity", 0);
        items.add(item);
        return item;
    }

    // ---- past and simulation papers (a process per sitting)

    private void papers(StandInServer server) {
        server.post("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnInit/{cc}/{item}", c -> {
            String phone = owner(c);
            JsonArray papers = new JsonArray();
            JsonArray process = new JsonArray();
            // the app sends the paper category item under {item} (CourseDetailsAdapter fills both keys with it)
            for (JsonObject paper : store.where("testPapers", "basicProductContentCategoryItemID", c.param("item"))) {
                if (!c.param("cc").equals(str(paper, "contractContentID"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("examId", paper.get("examId"));
                row.add("examName", paper.get("examName"));
                row.addProperty("isMake", 0);
                papers.add(row);
                JsonObject open = current(phone, c.param("cc"), "paper", str(paper, "examId"));
                if (open != null) {
                    JsonObject progress = new JsonObject();
                    progress.add("examID", open.get("examId"));
                    progress.add("processID", open.get("processID"));
                    progress.add("isSubmit", open.get("isSubmit"));
                    process.add(progress);
                }
            }
            return data("testPaper", papers, "process", process);
        });
        server.post("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnClearProcess/{cc}/{category}", c -> {
            String phone = owner(c);
            for (JsonObject paper : store.where("testPapers", "basicProductContentCategoryItemID", c.param("category"))) {
                close(phone, c.param("cc"), "paper", str(paper, "examId"));
            }
            return null;
        });
        server.post("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnRelearn/{cc}/{category}/{exam}", c -> {
            String phone = owner(c);
            JsonObject paper = paper(c.param("exam"));
            close(phone, c.param("cc"), "paper", c.param("exam"));
            JsonObject process = newProcess(phone, c.param("cc"), "paper", c.param("exam"), paper.get("examTime").getAsInt() * 60);
            return data("processID", process.get("processID"));
        });
        server.post("/LearningCenter/Study/TestPaperTest/OnInit/{cc}/{category}/{exam}/{process}", c -> {
            String phone = owner(c);
            JsonObject paper = paper(c.param("exam"));
            JsonObject process = process(phone, c.param("process"));
            JsonArray questions = questions(store.where("examQuestions", "examID", c.param("exam")));
            JsonArray answered = answered(records(process));
            JsonObject setting = new JsonObject();
            setting.add("courseCalcTypeName", paper.get("courseCalcTypeName"));
            setting.add("examName", paper.get("examName"));
            setting.add("examTime", paper.get("examTime"));
            JsonObject state = new JsonObject();
            state.add("processID", process.get("processID"));
            state.add("isSubmit", process.get("isSubmit"));
            state.add("surplusTime", process.get("surplusTime"));
            JsonObject data = data("question", questions, "questionTheme", new JsonArray(), "setting", setting, "process", state,
                    "paperProcessItem", answered, "processItem", answered, "tag", tags(phone, c.param("cc"), questions));
            data.add("calculator", calculator(str(paper, "calculatorType")));
            return data;
        });
        server.post("/LearningCenter/Study/TestPaperTest/OnSaveRecord/{cc}", c -> {
            String phone = owner(c);
            JsonObject process = process(phone, c.field("ProcessID"));
            saveAnswer(c, phone, process, "paper");
            String left = c.field("surplusTime");
            if (left != null && Integer.parseInt(left) > 0) {
                process.addProperty("surplusTime", Integer.parseInt(left));
            }
            if ("1".equals(c.field("IsHand"))) {
                process.addProperty("isSubmit", 2);
                process.addProperty("score", score(records(process)));
            }
            return null;
        });
        server.post("/LearningCenter/Study/TestPaperTest/OnTag/{cc}", this::mark);
    }

    private JsonObject paper(String examId) {
        JsonObject paper = store.find("testPapers", "examId", examId);
        if (paper == null) {
            throw new StandInServer.Fail(1, "试卷不存在");
        }
        return paper;
    }

    // ---- mock-exam contest and ranking

    private void mockExams(StandInServer server) {
        server.post("/Personal/LearningCenter/Course/SimulationMatch/SimulationCatalog/OnInit/{cc}/{category}", c -> {
            String phone = owner(c);
            JsonArray catalog = new JsonArray();
            JsonArray process = new JsonArray();
            for (JsonObject dry : store.where("dryRuns", "basicProductContentCategoryItemID", c.param("category"))) {
                boolean now = dry.get("current").getAsBoolean();
                JsonObject row = dry.deepCopy();
                row.remove("current");
                row.addProperty("isCanTest", now);
                row.addProperty("isRanking", !now);
                row.addProperty("isCanLive", "直播中".equals(str(dry, "liveState")));
                row.addProperty("testPaperState", now ? "进行中" : "已结束");
                catalog.add(row);
                JsonObject open = current(phone, c.param("cc"), "dryRun", str(dry, "examId"));
                if (open != null) {
                    JsonObject progress = new JsonObject();
                    progress.add("newSimulationTestExamId", dry.get("newSimulationTestExamId"));
                    progress.add("isSubmit", open.get("isSubmit"));
                    process.add(progress);
                }
            }
            return data("catalog", catalog, "process", process);
        });
        server.post("/Personal/LearningCenter/Course/SimulationMatch/SimulationMode/OnGetQuestion/{cc}/{category}/{simulation}/{exam}", c -> {
            String phone = owner(c);
            JsonObject dry = store.find("dryRuns", "newSimulationTestExamId", c.param("simulation"));
            if (dry == null || !c.param("exam").equals(str(dry, "examId"))) {
                throw new StandInServer.Fail(1, "模考不存在");
            }
            JsonObject process = current(phone, c.param("cc"), "dryRun", c.param("exam"));
            if (process == null && dry.get("current").getAsBoolean()) {
                process = newProcess(phone, c.param("cc"), "dryRun", c.param("exam"), dry.get("examTime").getAsInt() * 60);
            }
            JsonArray answered = process == null ? new JsonArray() : answered(records(process));
            JsonObject paper = new JsonObject();
            paper.add("examTime", process == null ? dry.get("examTime") : process.get("surplusTime"));
            paper.add("courseCalcTypeName", dry.get("courseCalcTypeName"));
            JsonObject setting = paper.deepCopy();
            setting.add("examName", dry.get("name"));
            JsonObject data = data("question", questions(store.where("examQuestions", "examID", c.param("exam"))), "questionTheme", new JsonArray(),
                    "paper", paper, "setting", setting, "paperProcessItem", answered, "processItem", answered, "tag", new JsonArray());
            data.add("calculator", dry.get("calculatorType"));
            if (process != null) {
                JsonObject state = new JsonObject();
                state.add("processID", process.get("processID"));
                state.add("isSubmit", process.get("isSubmit"));
                state.add("surplusTime", process.get("surplusTime"));
                data.add("process", state);
            }
            return data;
        });
        server.post("/Personal/LearningCenter/Course/SimulationMatch/SimulationMode/OnSaveRecord/{cc}/{category}", c -> {
            String phone = owner(c);
            JsonObject process = process(phone, c.field("ProcessID"));
            if (process.get("isSubmit").getAsInt() == 2) {
                throw new StandInServer.Fail(1, "已交卷，不能再作答");
            }
            saveAnswer(c, phone, process, "dryRun");
            spend(process, c.field("ActualTime"));
            if ("1".equals(c.field("IsHand"))) {
                process.addProperty("isSubmit", 2);
            }
            return null;
        });
        server.get("/Personal/LearningCenter/Course/SimulationMatch/SimulationCatalog/OnGetRanking/{cc}", c -> {
            String phone = owner(c);
            String exam = c.field("ExamId");
            List<JsonObject> scores = new ArrayList<>();
            for (JsonObject seeded : store.where("dryRunScores", "examId", exam)) {
                scores.add(scoreRow(str(seeded, "tel"), seeded.get("kgtScore").getAsDouble(), seeded.get("zgtScore").getAsDouble(), str(seeded, "ztsc")));
            }
            JsonObject mine = null;
            for (JsonObject process : store.where("processes", "examId", exam)) {
                if (!"dryRun".equals(str(process, "mode")) || process.get("isSubmit").getAsInt() != 2) {
                    continue;
                }
                double kgt = 0;
                double zgt = 0;
                int time = 0;
                for (JsonObject record : records(process)) {
                    JsonObject question = question(str(record, "questionId"));
                    double points = record.get("isRight").getAsBoolean() ? question.get("score").getAsDouble() : 0;
                    if (question.getAsJsonArray("option").size() > 0) {
                        kgt += points;
                    } else {
                        zgt += points;
                    }
                    time += record.has("actualTime") ? record.get("actualTime").getAsInt() : 0;
                }
                JsonObject row = scoreRow(masked(str(process, "phone")), kgt, zgt, String.valueOf(time));
                scores.add(row);
                if (phone.equals(str(process, "phone"))) {
                    mine = row;
                }
            }
            scores.sort((a, b) -> {
                int byScore = Double.compare(Double.parseDouble(str(b, "totalScore")), Double.parseDouble(str(a, "totalScore")));
                return byScore != 0 ? byScore : Integer.compare(Integer.parseInt(str(a, "ztsc")), Integer.parseInt(str(b, "ztsc")));
            });
            JsonArray ranking = new JsonArray();
            for (JsonObject row : scores) {
                JsonObject ranked = row.deepCopy();
                ranked.addProperty("orderNo", ranking.size() + 1);
                ranking.add(ranked);
            }
            JsonObject data = data("ranking", ranking);
            data.add("score", mine == null ? JsonNull.INSTANCE : mine);
            return data;
        });
    }

    private static JsonObject scoreRow(String tel, double kgt, double zgt, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("tel", tel);
        row.addProperty("totalScore", number(kgt + zgt));
        row.addProperty("kgtScore", number(kgt));
        row.addProperty("zgtScore", number(zgt));
        row.addProperty("ztsc", time);
        return row;
    }

    // ---- others' answers, my questions, my notes under a question (tables "questions" and "notes")

    private void discussion(StandInServer server) {
        server.post("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSelectOtherDiscuss/{cc}", c -> discuss(c, false));
        server.post("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenDiscuss/{cc}", c -> discuss(c, true));
        server.post("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSubmitDiscuss/{cc}", c -> {
            JsonObject user = c.user();
            String topic = c.field("Topic");
            if (topic == null || topic.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "请输入内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("discussID", store.newId());
            row.add("phone", user.get("phone"));
            row.add("nickname", user.get("nickname"));
            row.addProperty("contractContentID", c.param("cc"));
            row.addProperty("discussType", c.field("VideoID") == null ? "题目" : "视频");
            row.addProperty("questionId", c.field("QuestionId"));
            row.addProperty("videoID", c.field("VideoID"));
            row.addProperty("choiceID", c.field("ChoiceID"));
            row.addProperty("topic", topic);
            row.addProperty("createdDate", now());
            row.add("talk", new JsonArray());
            store.insert("questions", row);
            return null;
        });
        server.post("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenNote/{cc}", c -> {
            JsonArray notes = new JsonArray();
            for (JsonObject note : mine("notes", str(c.user(), "phone"), c.param("cc"))) {
                if (about(c, note)) {
                    JsonObject row = new JsonObject();
                    row.add("notesID", note.get("notesID"));
                    row.add("notes", note.get("notes"));
                    row.add("editTime", note.get("editTime"));
                    notes.add(row);
                }
            }
            return data("notes", notes);
        });
        server.post("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSubmitNote/{cc}", c -> {
            JsonObject user = c.user();
            String text = c.field("Notes");
            if (text == null || text.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "笔记内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("notesID", store.newId());
            row.add("phone", user.get("phone"));
            row.addProperty("contractContentID", c.param("cc"));
            row.addProperty("notesType", c.field("VideoID") == null ? 0 : 1);
            row.addProperty("questionId", c.field("QuestionId"));
            row.addProperty("videoID", c.field("VideoID"));
            row.addProperty("options", c.field("Options"));
            row.addProperty("notes", text);
            row.addProperty("editTime", now());
            store.insert("notes", row);
            return null;
        });
        server.post("/Personal/Note/NoteDetails/OnEdit", c -> {
            String text = c.field("Notes");
            if (text == null || text.trim().isEmpty()) {
                throw new StandInServer.Fail(1, "笔记内容不能为空");
            }
            JsonObject note = store.find("notes", "notesID", String.valueOf(c.field("NotesID")));
            if (note == null || !str(c.user(), "phone").equals(str(note, "phone"))) {
                throw new StandInServer.Fail(1, "笔记不存在");
            }
            note.addProperty("notes", text);
            note.addProperty("editTime", now());
            return null;
        });
    }

    /** Whether a note or question row is about the call's bank question, or its video when it names one (the video player). */
    private static boolean about(StandInServer.Call c, JsonObject row) {
        String video = c.field("VideoID");
        return video != null ? video.equals(str(row, "videoID")) : String.valueOf(c.field("QuestionId")).equals(str(row, "questionId"));
    }

    /** The questions asked about a bank question, mine or the others', each followed by its replies. */
    private JsonObject discuss(StandInServer.Call c, boolean mine) {
        String phone = str(c.user(), "phone");
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table("questions")) {
            JsonObject asked = element.getAsJsonObject();
            if (!about(c, asked) || mine != phone.equals(str(asked, "phone"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("topic", asked.get("topic"));
            row.addProperty("answerType", "提问");
            row.add("nickname", asked.get("nickname"));
            row.add("createdDate", asked.get("createdDate"));
            list.add(row);
            if (asked.has("talk")) {
                for (JsonElement talk : asked.getAsJsonArray("talk")) {
                    JsonObject reply = new JsonObject();
                    reply.add("topic", talk.getAsJsonObject().get("topic"));
                    reply.addProperty("answerType", "回答");
                    reply.add("teacher", talk.getAsJsonObject().get("teacher"));
                    reply.add("createdDate", talk.getAsJsonObject().get("createdDate"));
                    list.add(reply);
                }
            }
        }
        return data("discuss", list);
    }

    // ---- records, marks and processes

    /** Stores the answer of the body (QuestionID, Options) for the process, or for chapter practice when process is null. */
    private JsonObject saveAnswer(StandInServer.Call c, String phone, JsonObject process, String mode) {
        String options = c.field("Options");
        if (options == null || options.trim().isEmpty()) {
            return null;    // nothing answered: a skipped page or the hand-in call alone
        }
        JsonObject question = question(c.field("QuestionID"));
        String cc = c.param("cc");
        JsonObject record = null;
        for (JsonObject row : process == null ? practiceRecords(phone, cc, c.field("CatalogItemsID")) : records(process)) {
            if (str(question, "questionid").equals(str(row, "questionId"))) {
                record = row;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("phone", phone);
            record.addProperty("contractContentID", cc);
            record.add("questionId", question.get("questionid"));
            record.addProperty("mode", mode);
            if (process != null) {
                record.add("processID", process.get("processID"));
                record.add("examId", process.get("examId"));
                if (has(question, "catalogItemsID")) {
                    record.add("catalogItemsID", question.get("catalogItemsID"));
                }
            }
            store.insert(RECORDS, record);
        }
        String answer = signs(options);
        record.addProperty("userAnswer", answer);
        record.addProperty("isRight", right(question, answer, "true".equals(c.field("isRight"))));
        String time = c.field("ActualTime");
        record.addProperty("actualTime", time == null ? 0 : Integer.parseInt(time));
        return record;
    }

    /** A choice is right when the chosen signs are exactly the right ones; an open question keeps what the app judged. */
    private static boolean right(JsonObject question, String answer, boolean judged) {
        if (question.getAsJsonArray("option").size() == 0) {
            return judged;
        }
        return answer.equals(signs(str(question, "rightAnswer")));
    }

    /** "C, A" -> "A,C": the signs in option order, without repeats. */
    private static String signs(String options) {
        Set<String> set = new TreeSet<>();
        for (String sign : options.split(",")) {
            if (!sign.trim().isEmpty()) {
                set.add(sign.trim());
            }
        }
        return String.join(",", set);
    }

    /** The score of a sitting: the sum of the points of the questions answered right. */
    private double score(List<JsonObject> records) {
        double sum = 0;
        for (JsonObject record : records) {
            sum += record.get("isRight").getAsBoolean() ? question(str(record, "questionId")).get("score").getAsDouble() : 0;
        }
        return sum;
    }

    /** Marks or unmarks the body's question (QuestionID, isTag): a mark is on the question, whatever screen sets it. */
    private Object mark(StandInServer.Call c) {
        String phone = owner(c);
        JsonObject question = question(c.field("QuestionID"));
        String id = str(question, "questionid");
        for (JsonObject row : mine("marks", phone, c.param("cc"))) {
            if (id.equals(str(row, "questionId"))) {
                store.table("marks").remove(row);
            }
        }
        if ("true".equals(c.field("isTag"))) {
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("contractContentID", c.param("cc"));
            row.addProperty("questionId", id);
            if (has(question, "catalogItemsID")) {
                row.add("catalogItemsID", question.get("catalogItemsID"));
            }
            if (has(question, "examID")) {
                row.add("examId", question.get("examID"));
            }
            store.insert("marks", row);
        }
        return null;
    }

    private JsonArray tags(String phone, String cc, JsonArray questions) {
        JsonArray tags = new JsonArray();
        for (JsonObject row : mine("marks", phone, cc)) {
            for (JsonElement question : questions) {
                if (str(row, "questionId").equals(str(question.getAsJsonObject(), "questionid"))) {
                    JsonObject tag = new JsonObject();
                    tag.add("questionid", row.get("questionId"));
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    private JsonObject newProcess(String phone, String cc, String mode, String examId, int seconds) {
        JsonObject process = new JsonObject();
        process.addProperty("processID", "pr" + store.newId());
        process.addProperty("phone", phone);
        process.addProperty("contractContentID", cc);
        process.addProperty("mode", mode);
        process.addProperty("examId", examId);
        process.addProperty("isSubmit", 0);
        process.addProperty("surplusTime", seconds);
        store.insert("processes", process);
        return process;
    }

    /** The user's latest process of the mode (for the exam, or any exam when examId is null) that was not closed. */
    private JsonObject current(String phone, String cc, String mode, String examId) {
        JsonObject found = null;
        for (JsonObject process : mine("processes", phone, cc)) {
            if (mode.equals(str(process, "mode")) && (examId == null || examId.equals(str(process, "examId"))) && !has(process, "closed")) {
                found = process;
            }
        }
        return found;
    }

    /** Starting over: an unfinished sitting goes with its answers; a handed-in one stays for the statistics, closed. */
    private void close(String phone, String cc, String mode, String examId) {
        for (JsonObject process : mine("processes", phone, cc)) {
            if (mode.equals(str(process, "mode")) && (examId == null || examId.equals(str(process, "examId")))) {
                if (process.get("isSubmit").getAsInt() == 2) {
                    process.addProperty("closed", true);
                } else {
                    removeAll(records(process));
                    store.table("processes").remove(process);
                }
            }
        }
    }

    private JsonObject process(String phone, String processID) {
        JsonObject process = store.find("processes", "processID", String.valueOf(processID));
        if (process == null || !phone.equals(str(process, "phone"))) {
            throw new StandInServer.Fail(1, "考试记录不存在");
        }
        return process;
    }

    private List<JsonObject> records(JsonObject process) {
        return store.where(RECORDS, "processID", str(process, "processID"));
    }

    private static void spend(JsonObject process, String seconds) {
        if (seconds != null) {
            process.addProperty("surplusTime", Math.max(0, process.get("surplusTime").getAsInt() - Integer.parseInt(seconds)));
        }
    }

    /** processItem rows: each answered question with its options (both key spellings the value classes use). */
    private static JsonArray answered(List<JsonObject> records) {
        JsonArray items = new JsonArray();
        for (JsonObject record : records) {
            JsonObject item = new JsonObject();
            item.add("questionid", record.get("questionId"));
            item.add("questionID", record.get("questionId"));
            item.add("options", record.get("userAnswer"));
            items.add(item);
        }
        return items;
    }

    private static JsonArray questions(List<JsonObject> rows) {
        JsonArray questions = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject question = row.deepCopy();
            question.add("examId", row.get("examID"));
            questions.add(question);
        }
        return questions;
    }

    private JsonObject question(String id) {
        JsonObject question = store.find("examQuestions", "questionid", String.valueOf(id));
        if (question == null) {
            throw new StandInServer.Fail(1, "题目不存在");
        }
        return question;
    }

    private static JsonArray calculator(String type) {
        JsonObject calculator = new JsonObject();
        calculator.addProperty("calculatorType", type);
        JsonArray list = new JsonArray();
        list.add(calculator);
        return list;
    }

    /** The logged-in user's phone, when the contract is theirs. */
    private String owner(StandInServer.Call c) {
        String phone = str(c.user(), "phone");
        JsonObject contract = store.find("contracts", "contractContentID", String.valueOf(c.param("cc")));
        if (contract == null || !phone.equals(str(contract, "phone"))) {
            throw new StandInServer.Fail(1, "您没有购买该课程");
        }
        return phone;
    }

    private List<JsonObject> mine(String table, String phone, String cc) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(table, "phone", phone)) {
            if (cc.equals(str(row, "contractContentID"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private void removeAll(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            store.table(RECORDS).remove(row);
        }
    }

    private static JsonObject data(Object... pairs) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            data.add((String) pairs[i], (JsonElement) pairs[i + 1]);
        }
        return data;
    }

    private static boolean has(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull();
    }

    private static String str(JsonObject row, String key) {
        return has(row, key) ? row.get(key).getAsString() : null;
    }

    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String number(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
