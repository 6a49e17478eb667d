// Stand-in routes of the study centre, recorded videos and live classes.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StudyRoutes implements StandInServer.Routes {

    private static final String COURSE = "/Personal/LearningCenter/Course";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Store store;

    @Override
    public void register(StandInServer server) {
        this.store = server.store;

        // my courses (+ today's lives), open classes and material products
        server.post("/Personal/LearningCenter/LearningCenter/OnInit", c -> {
            JsonObject user = c.user();
            JsonObject data = new JsonObject();
            data.addProperty("isAuthentication", !Store.text(user, "realName").isEmpty() && !Store.text(user, "idCard").isEmpty());
            JsonArray types = new JsonArray();
            for (JsonElement t : store.table("subjectTypes")) {
                types.add(Store.pick(t.getAsJsonObject(), "subjectType", "subjectTypeId"));
            }
            data.add("subjectType", types);
            JsonArray contracts = new JsonArray();
            JsonArray calendar = new JsonArray();
            Set<String> listed = new HashSet<>();
            for (JsonObject contract : contracts(user, "课程")) {
                JsonObject product = product(contract);
                JsonObject row = Store.pick(contract, "contractContentID", "isFreezed", "isClosed", "isRelieve", "isSetTerm", "examinationTimeName");
                row.addProperty("productItemId", Store.text(product, "productId"));
                row.addProperty("pictureUrlPhone", Store.text(product, "picture"));
                row.addProperty("itemName", Store.text(contract, "courseName"));
                row.addProperty("subjectTypeId", Store.text(product, "subjectTypeId"));
                contracts.add(row);
                if (bool(contract, "isClosed") || bool(contract, "isRelieve")) {
                    continue;    // 直播日历：未关闭的课程的直播，每场一次
                }
                for (JsonObject type : store.where("liveCatalogTypes", "productId", Store.text(product, "productId"))) {
                    for (JsonObject live : store.where("lives", "liveMainId", Store.text(type, "liveMainId"))) {
                        LocalDateTime start = start(live);
                        String state = state(live);
                        if ((state.equals("直播中") || (!start.toLocalDate().isBefore(LocalDate.now())
                                && start.toLocalDate().isBefore(LocalDate.now().plusDays(7)))) && listed.add(Store.text(live, "liveId"))) {
                            JsonObject item = Store.pick(live, "liveId", "liveName", "lecturerName", "liveMainId");
                            item.addProperty("startDate", start.format(TIME));
                            item.addProperty("endDate", end(live).format(TIME));
                            item.addProperty("liveState", state);
                            item.addProperty("productItemId", Store.text(product, "productId"));
                            item.addProperty("contractContentID", Store.text(contract, "contractContentID"));
                            item.addProperty("basicProductContentCategoryItemID", Store.text(type, "productCategoryItemId"));
                            calendar.add(item);
                        }
                    }
                }
            }
            data.add("contract", contracts);
            data.add("liveCalendar", calendar);
            return data;
        });
        server.post("/Personal/LearningCenter/LearningCenter/OnLiveOpenCourse", c -> {
            JsonArray open = new JsonArray();
            for (JsonObject contract : contracts(c.user(), "公开课")) {
                JsonObject product = product(contract);
                JsonObject row = Store.pick(contract, "contractContentID", "startDate", "endDate");
                row.addProperty("contractLiveOpenID", Store.text(contract, "contractContentID"));
                row.addProperty("productID", Store.text(product, "productId"));
                row.addProperty("productName", Store.text(product, "productName"));
                row.addProperty("pictureUrl", Store.text(product, "picture"));
                row.addProperty("subjectTypeId", Store.text(product, "subjectTypeId"));
                open.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("liveOpenCourse", open);
            return data;
        });
        server.post("/Personal/LearningCenter/LearningCenter/OnTeaching", c -> {
            JsonArray items = new JsonArray();
            for (JsonObject contract : contracts(c.user(), "教辅")) {
                JsonObject product = product(contract);
                JsonObject row = Store.pick(contract, "contractContentID", "createTime");
                row.addProperty("itemName", Store.text(product, "productName"));
                row.addProperty("pictureUrlPhone", Store.text(product, "picture"));
                row.addProperty("subjectTypeId", Store.text(product, "subjectTypeId"));
                JsonObject type = store.find("subjectTypes", "subjectTypeId", Store.text(product, "subjectTypeId"));
                row.addProperty("subjectId", type == null ? "" : Store.text(type, "subjectId"));
                items.add(row);
            }
            JsonObject teaching = new JsonObject();
            teaching.add("data", items);
            JsonObject data = new JsonObject();
            data.add("teaching", teaching);
            return data;
        });

        // exam term: provinces, the terms of a province, then the choice
        server.post(COURSE + "/Term/OnInit/{ContractContentID}", c -> {
            contract(c);
            JsonObject data = new JsonObject();
            data.add("province", store.table("examProvinces"));
            return data;
        });
        server.post(COURSE + "/Term/OnSelect/{ContractContentID}/{ID}", c -> {
            contract(c);
            JsonArray terms = new JsonArray();
            for (JsonObject term : store.where("examTerms", "provinceId", c.param("ID"))) {
                terms.add(Store.pick(term, "examinationTimeId", "examinationTimeName"));
            }
            JsonObject data = new JsonObject();
            data.add("term", terms);
            return data;
        });
        server.post(COURSE + "/Term/OnSubmit/{ContractContentID}/{ExaminationTimeID}", c -> {
            JsonObject contract = contract(c);
            JsonObject term = store.find("examTerms", "examinationTimeId", c.param("ExaminationTimeID"));
            if (term == null) {
                throw new StandInServer.Fail(1, "请选择考期");
            }
            contract.addProperty("isSetTerm", true);
            contract.addProperty("examinationTimeName", Store.text(term, "examinationTimeName"));
            return null;
        });

        // a course's home page: contacts and the function grid
        server.post(COURSE + "/OnInit/{ContractContentID}", c -> {
            JsonObject product = product(contract(c));
            JsonObject staff = store.find("courseStaff", "productId", Store.text(product, "productId"));
            JsonObject data = new JsonObject();
            if (staff != null) {
                data.add("login", staff.get("adviser"));
                data.add("classTeacher", staff.get("classTeacher"));
            }
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject item : store.where("coursePowers", "productId", Store.text(product, "productId"))) {
                groups.computeIfAbsent(Store.text(item, "categoryName"), k -> new JsonArray()).add(Store.pick(item, "itemName", "typeName",
                        "imagesAppUrl", "productCategoryItemId", "basicProductContentCategoryID", "basicProductContentCategoryItemID"));
            }
            JsonArray power = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("categoryName", group.getKey());
                row.add("powerItems", group.getValue());
                power.add(row);
            }
            data.add("power", power);
            return data;
        });

        // re-learn a closed course
        server.post("/Personal/Relearn/RelearnApply/OnInit/{ContractContentID}", c -> {
            relearnAllowed(contract(c));
            return null;
        });
        server.post("/Personal/Relearn/RelearnApply/OnSubmit/{ContractContentID}", c -> {
            JsonObject contract = relearnAllowed(contract(c));
            if (c.files.isEmpty()) {
                throw new StandInServer.Fail(1, "请上传成绩截图");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("requestRLearnID", store.newId());
            apply.addProperty("phone", Store.text(contract, "phone"));
            apply.addProperty("contractContentID", Store.text(contract, "contractContentID"));
            apply.addProperty("province", c.field("Province"));
            apply.addProperty("instituteLoginName", c.field("InstituteLoginName"));
            apply.addProperty("instituteLoginPassword", c.field("InstituteLoginPassword"));
            apply.addProperty("scorePictureBytes", c.files.values().iterator().next().length);
            apply.addProperty("scorePictureUrl", store.keep("/score/" + apply.get("requestRLearnID").getAsString() + ".png", c.files.values().iterator().next()));
            apply.addProperty("checkStatus", "待审核");
            apply.addProperty("requestDate", LocalDateTime.now().format(TIME));
            store.insert("relearnRequests", apply);
            return null;
        });

        // electronic materials: the types of a course's material item, then a type's list
        server.post(COURSE + "/ElectronicData/DataCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}", c -> {
            contract(c);
            JsonArray types = new JsonArray();
            for (JsonObject type : store.where("materialTypes", "productCategoryItemId", c.param("BasicProductContentItemID"))) {
                types.add(Store.pick(type, "teachingMaterialsTypeID", "typeName"));
            }
            return materials(types, types.size() == 0 ? "" : Store.text(types.get(0).getAsJsonObject(), "teachingMaterialsTypeID"));
        });
        server.post(COURSE + "/ElectronicData/DataCatalog/OnSelect/{ContractContentID}/{BasicProductContentItemID}/{TeachingMaterialsTypeID}", c -> {
            contract(c);
            return materials(null, c.param("TeachingMaterialsTypeID"));
        });

        // contracts: list, details, the agreement PDF, more study hours
        server.get("/Personal/Contract/OnInit", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject contract : store.where("contracts", "phone", Store.text(c.user(), "phone"))) {
                JsonObject row = Store.pick(contract, "contractContentID");
                row.addProperty("itemName", itemName(contract));
                row.addProperty("pictureUrlPhone", Store.text(product(contract), "picture"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("contract", list);
            return data;
        });
        server.get("/Personal/Contract/OnDetails", c -> {
            JsonObject contract = contract(c);
            JsonObject row = Store.pick(contract, "createTime", "remainderTime", "learnTimes", "watchTime", "invalidTime",
                    "isFreezed", "isClosed", "isRelieve", "examinationTimeName");
            row.addProperty("itemName", itemName(contract));
            row.addProperty("isCanVeido", !bool(contract, "isFreezed") && !bool(contract, "isClosed"));
            row.addProperty("isCanLearnTime", intOf(contract, "remainderTime") > 0);
            JsonObject data = new JsonObject();
            data.add("contract", row);
            return data;
        });
        server.get("/Personal/Contract/OnGetContractAgreement", c -> {
            JsonObject contract = contract(c);
            if (Store.text(contract, "agreementPdf").isEmpty()) {
                throw new StandInServer.Fail(1, "合同尚未生成");
            }
            JsonObject data = new JsonObject();
            data.addProperty("pdFurl", Store.text(contract, "agreementPdf"));
            return data;
        });
        // the contract's PDF at the address handed out above: a page made from the contract's row
        server.get("/contracts/{file}", c -> {
            JsonObject contract = store.find("contracts", "agreementPdf", "http://files.app.example" + c.path);
            if (contract == null) {
                throw new StandInServer.Fail(404, "文件不存在");
            }
            return LoginRoutes.pdf("合同 " + itemName(contract) + "  " + Store.text(contract, "createTime") + " - " + Store.text(contract, "invalidTime"));
        });
        server.post("/Personal/Contract/OnAddClassHours/{ContractContentID}", c -> {
            contract(c);
            // 增加学时是续费：没有付款就不加学时
            server.log("renewal of " + c.param("ContractContentID") + " refused: unpaid");
            throw new StandInServer.Fail(1, "续费未付款，未增加学时");
        });

        // recorded videos: catalogue types, a catalogue's chapters and videos, watch records
        server.post(COURSE + "/Vedio/VedioCatalogType/OnInit/{ContractContentID}/{BasicProductContentItemID}", c -> {
            contract(c);
            JsonArray types = new JsonArray();
            for (JsonObject type : store.where("videoCatalogTypes", "basicProductContentCategoryID", c.param("BasicProductContentItemID"))) {
                types.add(Store.pick(type, "catalogId", "catalogName", "videoMainId"));
            }
            JsonObject data = new JsonObject();
            data.add("catalogType", types);
            return data;
        });
        server.post(COURSE + "/Vedio/VedioMode/OnInit/{ContractContentID}/{BasicProductContentItemID}/{CatalogId}/{VideoMainId}", c -> {
            JsonObject contract = contract(c);
            if (!bool(contract, "isSetTerm") || bool(contract, "isFreezed") || bool(contract, "isClosed")) {
                throw new StandInServer.Fail(1, "当前课程不能观看视频");
            }
            JsonArray catalog = new JsonArray();
            JsonArray process = new JsonArray();
            for (JsonObject item : store.where("videoCatalog", "catalogId", c.param("CatalogId"))) {
                JsonObject row = Store.pick(item, "catalogItemsID", "catalogItemName", "level", "parentID", "videoId", "videoName", "vedioUrl", "timeSpan");
                JsonObject watch = item.has("videoId") ? watch(contract, Store.text(item, "videoId"), false) : null;
                if (item.has("videoId")) {
                    row.addProperty("watchTime", intOf(watch, "watchTime"));
                }
                if (watch != null) {
                    JsonObject done = new JsonObject();
                    done.addProperty("vedioID", Store.text(item, "videoId"));
                    done.addProperty("watchTime", intOf(watch, "playProcess"));
                    process.add(done);
                }
                catalog.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("catalog", catalog);
            data.add("process", process);
            return data;
        });
        server.post(COURSE + "/Vedio/VedioMode/OnSaveRecord/{ContractContentID}", c -> {
            JsonObject contract = contract(c);
            String video = c.field("VedioID");
            if (video == null || video.isEmpty()) {
                throw new StandInServer.Fail(1, "视频不存在");
            }
            JsonObject watch = watch(contract, video, true);
            int seconds = (int) Double.parseDouble(c.field("WatchTime"));
            watch.addProperty("videoMainId", c.field("videoMainId"));
            watch.addProperty("playProcess", (int) Double.parseDouble(c.field("playProcess")));
            watch.addProperty("watchTime", intOf(watch, "watchTime") + seconds);
            contract.addProperty("watchTime", intOf(contract, "watchTime") + seconds);
            contract.addProperty("remainderTime", Math.max(0, intOf(contract, "remainderTime") - seconds));
            return null;
        });

        // live catalogue types and their sessions
        server.post(COURSE + "/Live/LiveCatalogType/OnInit/{ContractContentID}/{ProductCategoryItemId}", c -> {
            contract(c);
            JsonArray types = new JsonArray();
            for (JsonObject type : store.where("liveCatalogTypes", "productCategoryItemId", c.param("ProductCategoryItemId"))) {
                types.add(Store.pick(type, "liveMainId", "catalogName"));
            }
            JsonObject data = new JsonObject();
            data.add("liveCatalogType", types);
            return data;
        });
        server.post(COURSE + "/Live/LiveCatalog/OnInit/{ContractContentID}/{ProductCategoryItemId}/{LiveMainId}", c -> {
            contract(c);
            JsonArray catalogs = new JsonArray();
            for (JsonObject item : store.where("liveCatalog", "liveMainId", c.param("LiveMainId"))) {
                JsonObject row = Store.pick(item, "catalogItemName", "catalogItemsID", "level", "parentID", "groupOrderNo", "levelOrderNo");
                JsonArray lives = new JsonArray();
                for (JsonObject live : store.where("lives", "catalogItemsID", Store.text(item, "catalogItemsID"))) {
                    JsonObject out = Store.pick(live, "liveName", "lecturerName", "catalogItemsID", "liveTeachingMaterialsUrl", "playBackType",
                            "examId", "playBackUrl", "liveId", "recordid", "lecturerId");
                    out.addProperty("startDate", start(live).format(TIME));
                    out.addProperty("endDate", end(live).format(TIME));
                    out.addProperty("liveState", state(live));
                    out.addProperty("isCarryExam", live.has("examId"));
                    if (!state(live).equals("已结束")) {
                        out.addProperty("playBackUrl", "");
                    }
                    lives.add(out);
                }
                row.add("live", lives);
                catalogs.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("liveCatalog", catalogs);
            return data;
        });

        // entering a live room: only while the class is on
        server.post(COURSE + "/Live/LiveRoom/OnInit/{ContractContentID}/{LiveMainId}/{LiveID}", c -> {
            JsonObject contract = contract(c);
            JsonObject live = live(c.param("LiveID"));
            if (!state(live).equals("直播中")) {
                throw new StandInServer.Fail(1, state(live).equals("未开始") ? "直播尚未开始" : "直播已结束");
            }
            JsonObject user = c.user();
            JsonObject attendance = attendance(contract, Store.text(live, "liveId"));
            attendance.addProperty("enterLeaveCount", intOf(attendance, "enterLeaveCount") + 1);
            JsonObject data = new JsonObject();
            data.addProperty("roomNumber", Store.text(live, "roomNumber"));
            data.addProperty("nickname", Store.text(user, "nickname"));
            data.addProperty("ws", Store.text(live, "ws"));
            data.addProperty("exportInfo", "{\"phone\":\"" + Store.text(user, "phone") + "\",\"liveId\":\"" + Store.text(live, "liveId") + "\"}");
            return data;
        });

        // a live replay: the CC replay's parameters and the saved position
        server.post("/Personal/LearningCenter/Live/LivePlayback/GetPlaybackCC/{ContractContentID}/{LiveID}/{LecturerId}/{LiveMainId}", c -> {
            JsonObject contract = contract(c);
            JsonObject live = live(c.param("LiveID"));
            if (!state(live).equals("已结束") || Store.text(live, "recordid").isEmpty()) {
                throw new StandInServer.Fail(1, "回放正在剪辑中....");
            }
            JsonObject process = new JsonObject();
            process.addProperty("processID", Store.text(contract, "contractContentID") + "-" + Store.text(live, "liveId"));
            process.addProperty("roomNumber", Store.text(live, "roomNumber"));
            process.addProperty("ccUser", Store.text(live, "ccUser"));
            process.addProperty("nickname", Store.text(c.user(), "nickname"));
            JsonObject data = new JsonObject();
            data.add("process", process);
            return data;
        });
        server.post("/Personal/LearningCenter/Live/LivePlayback/OnGetProcess/{ContractContentID}/{LiveID}/{LiveMainId}", c -> {
            JsonObject attendance = attendance(contract(c), live(c.param("LiveID")).get("liveId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("playProcess", attendance.has("playProcess") ? Store.text(attendance, "playProcess") : null);
            return data;
        });

        // a live class's homework
        server.post(COURSE + "/Live/LiveTask/OnInit/{ContractContentID}/{ExamId}", c -> {
            JsonObject contract = contract(c);
            JsonObject paper = store.find("homeworks", "examId", c.param("ExamId"));
            if (paper == null) {
                throw new StandInServer.Fail(1, "作业不存在");
            }
            JsonArray process = new JsonArray();
            for (JsonObject record : store.where("homeworkRecords", "contractContentID", Store.text(contract, "contractContentID"))) {
                if (Store.text(record, "examId").equals(c.param("ExamId"))) {
                    process.add(Store.pick(record, "questionID", "options", "lastUseTime"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("testPaper", Store.pick(paper, "examTime", "name"));
            data.addProperty("calculator", Store.text(paper, "calculator"));
            data.add("processItem", process);
            data.add("question", paper.get("question"));
            return data;
        });
        server.post(COURSE + "/Live/LiveTask/OnSaveRecord/{ContractContentID}", c -> {
            JsonObject contract = contract(c);
            JsonObject paper = store.find("homeworks", "examId", c.field("ExamID"));
            String questionId = c.field("QuestionID");
            if (paper == null || questionId == null) {
                throw new StandInServer.Fail(1, "作业不存在");
            }
            JsonObject record = null;
            for (JsonObject row : store.where("homeworkRecords", "contractContentID", Store.text(contract, "contractContentID"))) {
                if (Store.text(row, "examId").equals(Store.text(paper, "examId")) && Store.text(row, "questionID").equals(questionId)) {
                    record = row;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("contractContentID", Store.text(contract, "contractContentID"));
                record.addProperty("examId", Store.text(paper, "examId"));
                record.addProperty("questionID", questionId);
                store.insert("homeworkRecords", record);
            }
            record.addProperty("options", c.field("Options"));
            record.addProperty("lastUseTime", c.field("ActualTime"));
            c.msg = "保存成功";
            return null;
        });

        // a session's attendance statistics
        server.get(COURSE + "/Live/LiveCatalog/OnGetStatistics", c -> {
            JsonObject attendance = attendance(contract(c), live(c.field("LiveId")).get("liveId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("watchTime", String.valueOf(intOf(attendance, "watchTime")));
            data.addProperty("playbackTime", String.valueOf(intOf(attendance, "playbackTime")));
            data.addProperty("rollcallCount", String.valueOf(intOf(attendance, "rollcallCount")));
            data.addProperty("enterLeaveCount", String.valueOf(intOf(attendance, "enterLeaveCount")));
            return data;
        });

        // rating a live class
        server.post(COURSE + "/Live/LiveRoom/GetAppraiseQuestion/{ContractContentID}", c -> {
            contract(c);
            JsonObject data = new JsonObject();
            data.add("appraiseQuestion", store.table("appraiseQuestions"));
            return data;
        });
        server.post(COURSE + "/Live/LiveRoom/SubmitAppraise/{ContractContentID}/{LiveMainId}/{Liveid}", c -> {
            JsonObject contract = contract(c);
            JsonObject live = live(c.param("Liveid"));
            for (JsonElement grade : c.body.getAsJsonArray()) {
                JsonObject in = grade.getAsJsonObject();
                int value = in.get("grade").getAsInt();
                if (store.find("appraiseQuestions", "newId", Store.text(in, "newid")) == null || value < 0 || value > 5) {
                    throw new StandInServer.Fail(1, "评价内容有误");
                }
                JsonObject row = null;
                for (JsonObject given : store.where("appraisals", "liveId", Store.text(live, "liveId"))) {
                    if (Store.text(given, "contractContentID").equals(Store.text(contract, "contractContentID")) && Store.text(given, "newId").equals(Store.text(in, "newid"))) {
                        row = given;
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("contractContentID", Store.text(contract, "contractContentID"));
                    row.addProperty("liveId", Store.text(live, "liveId"));
                    row.addProperty("newId", Store.text(in, "newid"));
                    store.insert("appraisals", row);
                }
                row.addProperty("grade", value);
            }
            return null;
        });
    }

    // ---- helpers

    private static int intOf(JsonObject row, String key) {
        String value = Store.text(row, key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    private static boolean bool(JsonObject row, String key) {
        return Store.text(row, key).equals("true");
    }

    /** The {ContractContentID} (path or query) of the logged-in user, or a failure. */
    private JsonObject contract(StandInServer.Call c) {
        JsonObject user = c.user();
        String id = c.param("ContractContentID") != null ? c.param("ContractContentID") : c.field("ContractContentID");
        JsonObject contract = store.find("contracts", "contractContentID", String.valueOf(id));
        if (contract == null || !Store.text(contract, "phone").equals(Store.text(user, "phone"))) {
            throw new StandInServer.Fail(1, "合同不存在");
        }
        return contract;
    }

    /** The user's contracts whose product is of the given type. */
    private java.util.List<JsonObject> contracts(JsonObject user, String productType) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject contract : store.where("contracts", "phone", Store.text(user, "phone"))) {
            if (Store.text(product(contract), "productType").equals(productType)) {
                rows.add(contract);
            }
        }
        return rows;
    }

    private JsonObject product(JsonObject contract) {
        return store.find("products", "productId", Store.text(contract, "productId"));
    }

    private String itemName(JsonObject contract) {
        return contract.has("courseName") ? Store.text(contract, "courseName") : Store.text(product(contract), "productName");
    }

    private JsonObject relearnAllowed(JsonObject contract) {
        if (!bool(contract, "isClosed") || bool(contract, "isRelieve")) {
            throw new StandInServer.Fail(1, "该课程不能申请重学");
        }
        for (JsonObject apply : store.where("relearnRequests", "contractContentID", Store.text(contract, "contractContentID"))) {
            if (Store.text(apply, "checkStatus").equals("待审核")) {
                throw new StandInServer.Fail(1, "重学申请审核中，请勿重复提交");
            }
        }
        return contract;
    }

    private JsonObject materials(JsonArray types, String typeId) {
        JsonArray list = new JsonArray();
        for (JsonObject material : store.where("materials", "teachingMaterialsTypeID", typeId)) {
            list.add(Store.pick(material, "teachingMaterialsName", "teachingMaterialsUrl"));
        }
        JsonObject data = new JsonObject();
        if (types != null) {
            data.add("teachingMaterialsType", types);
        }
        data.add("teachingMaterials", list);
        return data;
    }

    /** The user's watch record of a video under a contract, made when asked to. */
    private JsonObject watch(JsonObject contract, String videoId, boolean create) {
        for (JsonObject row : store.where("videoWatch", "contractContentID", Store.text(contract, "contractContentID"))) {
            if (Store.text(row, "videoId").equals(videoId)) {
                return row;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("contractContentID", Store.text(contract, "contractContentID"));
        row.addProperty("videoId", videoId);
        store.insert("videoWatch", row);
        return row;
    }

    private JsonObject live(String liveId) {
        JsonObject live = store.find("lives", "liveId", String.valueOf(liveId));
        if (live == null) {
            throw new StandInServer.Fail(1, "直播不存在");
        }
        return live;
    }

    /** Seeded lives start startInMinutes from now (negative: in the past) and last minutes. */
    private static LocalDateTime start(JsonObject live) {
        return LocalDateTime.now().withSecond(0).withNano(0).plusMinutes(intOf(live, "startInMinutes"));
    }

    private static LocalDateTime end(JsonObject live) {
        return start(live).plusMinutes(intOf(live, "minutes"));
    }

    private static String state(JsonObject live) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start(live)) ? "未开始" : now.isBefore(end(live)) ? "直播中" : "已结束";
    }

    /** The user's attendance of a live under a contract. */
    private JsonObject attendance(JsonObject contract, String liveId) {
        for (JsonObject row : store.where("liveAttendance", "contractContentID", Store.text(contract, "contractContentID"))) {
            if (Store.text(row, "liveId").equals(liveId)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("contractContentID", Store.text(contract, "contractContentID"));
        row.addProperty("liveId", liveId);
        store.insert("liveAttendance", row);
        return row;
    }
}
