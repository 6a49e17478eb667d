// Stand-in server routes of the Home tab and the course catalogue: home page, subject products, open classes, books, news, course details, free trials, cart adds and buy-now orders.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HomeRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store;

        // 首页：轮播、科目、公开课、猜你喜欢
        server.get("/Index/OnInit", c -> {
            JsonObject data = new JsonObject();
            data.add("banner", store.table("banners"));
            JsonArray subject = new JsonArray();
            for (JsonElement row : store.table("subjects")) {
                subject.add(Store.pick(row.getAsJsonObject(), "subjectId", "subjectName", "phonePictureURL"));
            }
            data.add("subject", subject);
            JsonArray openLive = new JsonArray();
            for (JsonObject p : products("productType", "公开课")) {
                JsonObject row = listed(p);
                row.addProperty("lecturerName", lecturerNames(p));
                row.addProperty("liveTime", Store.text(p, "startDate").replace("T", " "));
                row.addProperty("pictureUrlPhone", Store.text(p, "picture"));
                openLive.add(row);
            }
            data.add("openLive", openLive);
            JsonArray recommend = new JsonArray();
            for (JsonObject p : products("recommend", "true")) {
                recommend.add(listed(p));
            }
            data.add("productRescommend", recommend);
            return data;
        });

        // 分类商品页：同类别的科目、本科目各考试科目下的课程、课程商品
        server.get("/Product/Product/OnInit", c -> {
            JsonObject subjectRow = found("subjects", "subjectId", c.field("SubjectId"));
            JsonObject data = new JsonObject();
            JsonArray subject = new JsonArray();
            for (JsonObject row : store.where("subjects", "categoryId", Store.text(subjectRow, "categoryId"))) {
                subject.add(Store.pick(row, "subjectId", "subjectName", "phonePictureURL"));
            }
            JsonArray menu = new JsonArray();
            JsonArray product = new JsonArray();
            for (JsonObject type : store.where("subjectTypes", "subjectId", Store.text(subjectRow, "subjectId"))) {
                JsonObject menuRow = new JsonObject();
                menuRow.addProperty("subjectType", Store.text(type, "subjectType"));
                JsonArray course = new JsonArray();
                for (JsonObject row : store.where("catalogCourses", "subjectTypeId", Store.text(type, "subjectTypeId"))) {
                    course.add(Store.pick(row, "courseId", "courseName"));
                }
                menuRow.add("course", course);
                menu.add(menuRow);
                for (JsonObject p : store.where("products", "subjectTypeId", Store.text(type, "subjectTypeId"))) {
                    if (Store.text(p, "productType").equals("课程")) {
                        product.add(listed(p, c));
                    }
                }
            }
            data.add("subject", subject);
            data.add("menu", menu);
            data.add("product", product);
            return data;
        });

        // 分类商品页：某课程下的某类商品（课程、公开课、教辅）
        server.get("/Product/Product/OnGetProduct", c -> {
            JsonArray product = new JsonArray();
            for (JsonObject p : products("courseId", c.field("CourseId"))) {
                if (Store.text(p, "productType").equals(c.field("ProductType"))) {
                    product.add(listed(p, c));
                }
            }
            JsonObject data = new JsonObject();
            data.add("product", product);
            return data;
        });

        // 课程列表（课程标签页）：考试科目下的课程和课程商品
        server.post("/Product/Product/OnInit/{SubjectTypeId}", c -> {
            JsonObject data = new JsonObject();
            JsonArray course = new JsonArray();
            for (JsonObject row : store.where("catalogCourses", "subjectTypeId", c.param("SubjectTypeId"))) {
                course.add(Store.pick(row, "courseId", "courseName"));
            }
            JsonArray product = new JsonArray();
            for (JsonObject p : store.where("products", "subjectTypeId", c.param("SubjectTypeId"))) {
                if (Store.text(p, "productType").equals("课程")) {
                    JsonObject row = listed(p);
                    row.addProperty("classTypeName", Store.text(p, "classTypeName"));
                    product.add(row);
                }
            }
            data.add("course", course);
            data.add("product", product);
            return data;
        });

        // 全部公开课：考试科目下的课程（筛选用）和公开课
        server.post("/Product/OpenCourse/OnInit/{SubjectTypeId}", c -> {
            JsonObject data = new JsonObject();
            JsonArray course = new JsonArray();
            JsonArray liveOpen = new JsonArray();
            for (JsonObject row : store.where("catalogCourses", "subjectTypeId", c.param("SubjectTypeId"))) {
                course.add(Store.pick(row, "courseId", "courseName"));
                for (JsonObject p : products("courseId", Store.text(row, "courseId"))) {
                    if (Store.text(p, "productType").equals("公开课")) {
                        liveOpen.add(openClass(p));
                    }
                }
            }
            data.add("course", course);
            data.add("liveOpen", liveOpen);
            return data;
        });

        // 公开课详情：公开课、介绍、讲师，当前用户是否已预约
        server.post("/Product/OpenCourseDetails/OnInit/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            JsonObject data = new JsonObject();
            data.add("liveOpen", openClass(p));
            data.add("productDetali", Store.pick(p, "productDescription", "productDetailUrl"));
            data.addProperty("isSignUp", owns(c, p));
            data.add("lecturer", lecturers(p));
            return data;
        });

        // 公开课课表；已预约的人才拿到直播间和回放
        server.post("/Product/OpenCourseDetails/OnSelectCourse/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            JsonArray openItems = new JsonArray();
            JsonArray rooms = new JsonArray();
            for (JsonObject row : store.where("openLessons", "productId", Store.text(p, "productId"))) {
                openItems.add(Store.pick(row, "publicCourseId", "publicCourseName", "liveState"));
                if (owns(c, p)) {
                    rooms.add(Store.pick(row, "publicCourseId", "roomNumber", "playBackUrl"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("openItems", openItems);
            data.add("contracLiveOpenItems", rooms);
            return data;
        });

        // 推荐：同一考试科目下的其他课程
        server.post("/Product/OpenCourseDetails/OnSelectRecommend/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            JsonArray recommend = new JsonArray();
            for (JsonObject other : store.where("products", "subjectTypeId", Store.text(p, "subjectTypeId"))) {
                if (Store.text(other, "productType").equals("课程") && !other.equals(p)) {
                    recommend.add(listed(other));
                }
            }
            JsonObject data = new JsonObject();
            data.add("recommend", recommend);
            return data;
        });

        // 购买（预约）公开课：下一张待支付订单
        server.post("/Product/OpenCourseDetails/OnDetailsBuy/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            if (owns(c, p)) {
                throw new StandInServer.Fail(1, "您已预约该公开课");
            }
            return order(c, p, null);
        });

        // 教辅列表、详情、加入购物车、立即购买
        server.post("/Product/Bookstore/OnInit/{SubjectTypeId}", c -> {
            JsonArray bookstore = new JsonArray();
            for (JsonObject p : store.where("products", "subjectTypeId", c.param("SubjectTypeId"))) {
                if (Store.text(p, "productType").equals("教辅")) {
                    bookstore.add(listed(p));
                }
            }
            JsonObject data = new JsonObject();
            data.add("bookstore", bookstore);
            return data;
        });
        server.post("/Product/Bookstore/OnDetailsInit/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            JsonObject data = new JsonObject();
            data.add("bookstore", listed(p));
            data.add("productDetali", Store.pick(p, "productDetailUrl"));
            return data;
        });
        server.post("/Product/Bookstore/OnDetailsADDCar/{ProductId}", c -> addToCart(c, product(c.param("ProductId"))));
        server.post("/Product/Bookstore/OnDetailsBuy/{ProductId}", c -> order(c, product(c.param("ProductId")), null));

        // 行业资讯：Skip 是页码（从 1 起），Take 是每页条数
        server.get("/OnInit", c -> {
            List<JsonObject> rows = store.where("news", "subjectTypeId", c.field("SubjectTypeId"));
            int take = Integer.parseInt(c.field("Take"));
            int from = (Integer.parseInt(c.field("Skip")) - 1) * take;
            JsonArray dataList = new JsonArray();
            for (int i = from; i < Math.min(rows.size(), from + take); i++) {
                dataList.add(Store.pick(rows.get(i), "newsId", "newsTitle", "summary", "newsUrl"));
            }
            JsonObject data = new JsonObject();
            data.add("dataList", dataList);
            return data;
        });
        server.get("/OnInitDetails", c -> Store.pick(found("news", "newsId", c.field("NewsId")), "newsContent", "publishDate"));

        // 课程详情：班型、介绍、服务
        server.post("/Product/ProductDetails/OnInit/{ProductId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            JsonObject data = new JsonObject();
            JsonArray product = new JsonArray();
            product.add(Store.pick(p, "classTypeId"));
            data.add("product", product);
            data.add("productDetali", Store.pick(p, "productDescription", "productDetailUrl"));
            JsonArray services = new JsonArray();
            if (p.has("serviceFeatures")) {
                for (JsonElement service : p.getAsJsonArray("serviceFeatures")) {
                    JsonObject row = new JsonObject();
                    row.add("serviceFeatures", service);
                    services.add(row);
                }
            }
            data.add("serviceFeatures", services);
            return data;
        });

        // 课程目录：做题目录的栏目、章节，视频目录
        server.post("/Product/ProductDetails/OnSelectCourse/{ProductId}", c -> {
            String id = product(c.param("ProductId")).get("productId").getAsString();
            JsonObject data = new JsonObject();
            data.add("normalTitle", rows(store.where("productItems", "productId", id)));
            data.add("catalog", rows(store.where("courseChapters", "productId", id)));
            data.add("vedioCatalog", rows(store.where("courseVideos", "productId", id)));
            return data;
        });

        server.post("/Product/ProductDetails/OnSelectLecturer/{ProductId}", c -> {
            JsonObject data = new JsonObject();
            data.add("lecturer", lecturers(product(c.param("ProductId"))));
            return data;
        });

        // 选班型立即购买、加入购物车
        server.post("/Product/ProductDetails/OnDetailsBuy/{ProductId}/{ClassTypeId}", c -> {
            JsonObject p = product(c.param("ProductId"));
            if (!Store.text(p, "classTypeId").equals(c.param("ClassTypeId"))) {
                throw new StandInServer.Fail(1, "该课程没有此班型");
            }
            return order(c, p, c.param("ClassTypeId"));
        });
        server.post("/Product/ProductDetails/OnDetailsADDCar/{ProductId}", c -> addToCart(c, product(c.param("ProductId"))));
        server.post("/Views/Shopping/APIShoppingCartPage/Add/{ProductId}", c -> addToCart(c, product(c.param("ProductId"))));

        // 免费试题：某章节、某栏目的题
        server.get("/FreeTrial/TopicClass/OnGetCatalogueQuestions", c -> {
            JsonArray question = new JsonArray();
            for (JsonObject row : store.where("freeQuestions", "catalogItemsID", c.field("CatalogItemsID"))) {
                if (Store.text(row, "productItemId").equals(c.field("ProductItemId"))) {
                    question.add(row);
                }
            }
            if (question.size() == 0) {
                throw new StandInServer.Fail(1, "本章暂无免费试题");
            }
            JsonObject data = new JsonObject();
            data.add("question", question);
            return data;
        });
    }

    /** A cart row for the logged-in user; a product already in the cart or already bought is refused. */
    private Object addToCart(StandInServer.Call c, JsonObject p) {
        String phone = c.user().get("phone").getAsString();
        if (owns(c, p)) {
            throw new StandInServer.Fail(1, "您已购买过该商品");
        }
        for (JsonObject row : store.where("cart", "phone", phone)) {
            if (Store.text(row, "productId").equals(Store.text(p, "productId"))) {
                throw new StandInServer.Fail(1, "购物车中已有该商品");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("shoppingCartID", store.newId());
        row.addProperty("phone", phone);
        row.addProperty("productId", Store.text(p, "productId"));
        if (p.has("classTypeId")) {
            row.addProperty("classTypeId", Store.text(p, "classTypeId"));
        }
        store.insert("cart", row);
        return null;
    }

    /** Buy now: an unpaid order of one product for the logged-in user, in the orders table's shape (order helper); ConfirmOrderActivity opens it by its pono. */
    private JsonObject order(StandInServer.Call c, JsonObject p, String classTypeId) {
        String phone = c.user().get("phone").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("productId", Store.text(p, "productId"));
        item.add("unitAmount", p.get("price"));
        if (classTypeId != null) {
            item.addProperty("classTypeId", classTypeId);
        }
        JsonArray items = new JsonArray();
        items.add(item);
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty("poid", "o" + id);
        order.addProperty("pono", "PO" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("phone", phone);
        order.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        order.addProperty("poStatus", "未付款");
        order.addProperty("paymentMethod", "");
        order.add("items", items);
        order.addProperty("voucherUsed", 0.0);
        order.addProperty("paidAmount", 0.0);
        store.insert("orders", order);
        JsonObject data = new JsonObject();
        data.add("pono", order.get("pono"));
        return data;
    }

    /** Whether the session's user holds the product (a contract of it). */
    private boolean owns(StandInServer.Call c, JsonObject p) {
        if (!c.session().has("phone")) {
            return false;
        }
        for (JsonObject row : store.where("contracts", "phone", c.session().get("phone").getAsString())) {
            if (Store.text(row, "productId").equals(Store.text(p, "productId"))) {
                return true;
            }
        }
        return false;
    }

    /** A product as the lists show it. */
    private JsonObject listed(JsonObject p) {
        JsonObject row = Store.pick(p, "productId", "productName", "courseId", "originalAmount");
        row.addProperty("pictureUrl", Store.text(p, "picture"));
        row.add("currentAmount", p.get("price"));
        return row;
    }

    /** A product as the lists show it, and whether this user can still put it in the cart. */
    private JsonObject listed(JsonObject p, StandInServer.Call c) {
        JsonObject row = listed(p);
        row.addProperty("canBuy", !owns(c, p));
        row.addProperty("isfree", p.get("price").getAsDouble() == 0);
        row.addProperty("startDate", p.has("startDate") ? Store.text(p, "startDate") : null);
        row.addProperty("endDate", p.has("endDate") ? Store.text(p, "endDate") : null);
        return row;
    }

    /** An open class with its state and head count (contracts held of it). */
    private JsonObject openClass(JsonObject p) {
        JsonObject row = listed(p);
        row.addProperty("startDate", Store.text(p, "startDate"));
        row.addProperty("endDate", Store.text(p, "endDate"));
        row.addProperty("isfree", p.get("price").getAsDouble() == 0);
        row.add("maxPeopleCount", p.get("maxPeopleCount"));
        row.addProperty("byePeopleCount", store.where("contracts", "productId", Store.text(p, "productId")).size());
        String state = "未开始";
        for (JsonObject lesson : store.where("openLessons", "productId", Store.text(p, "productId"))) {
            if (!Store.text(lesson, "liveState").equals("未开始")) {
                state = Store.text(lesson, "liveState");
            }
        }
        row.addProperty("liveState", state);
        return row;
    }

    private JsonArray lecturers(JsonObject p) {
        JsonArray lecturer = new JsonArray();
        if (p.has("lecturerIds")) {
            for (JsonElement id : p.getAsJsonArray("lecturerIds")) {
                lecturer.add(store.find("lecturers", "lecturerId", id.getAsString()));
            }
        }
        return lecturer;
    }

    private String lecturerNames(JsonObject p) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : lecturers(p)) {
            names.add(Store.text(row.getAsJsonObject(), "lecturerName"));
        }
        return String.join("、", names);
    }

    private JsonObject product(String id) {
        return found("products", "productId", id);
    }

    private List<JsonObject> products(String key, String value) {
        return store.where("products", key, value);
    }

    private JsonObject found(String table, String key, String value) {
        JsonObject row = store.find(table, key, String.valueOf(value));
        if (row == null) {
            throw new StandInServer.Fail(1, "数据不存在");
        }
        return row;
    }

    private static JsonArray rows(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

}
