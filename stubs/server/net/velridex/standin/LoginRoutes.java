// Part of the stand-in backend: sessions, captchas, SMS codes, login, register, password reset, subject choice, WeChat sign-in.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Answers the app's sign-in, reset, subject-choice and WeChat calls from an in-memory store and
 * per-session JSON objects, and generates the PDF, PNG or HTML bytes for stored documents and
 * pictures. The steps depend on order: imageCode creates or reuses a session and stores a 4-digit
 * captcha in it. smsCode checks that captcha and then stores a 6-digit code and its phone under
 * the keys it is given. The login, register and WeChat routes read the smsCode and smsPhone
 * entries through checkSms, while the reset reads resetCode and resetPhone. Successful logins and
 * registrations put the user's phone into the session, which later calls use to find the user.
 */
public final class LoginRoutes implements StandInServer.Routes {

    /** Seven-segment digits (bits a..g) for the captcha picture: drawn without fonts. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final Random random = new Random();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.post("/Home/SignIn/OnGetImgCode", this::imageCode);
        server.post("/Home/Password/OnGetImgCode", this::imageCode);
        server.post("/Home/SignIn/OnSendSMSCode", c -> smsCode(c, "smsPhone", "smsCode", false));
        server.post("/Home/Password/OnSendSMSCode", c -> smsCode(c, "resetPhone", "resetCode", true));

        server.post("/Home/SignIn/OnAccountAndPassword", c -> {
            JsonObject user = server.store.find("users", "phone", String.valueOf(c.field("Tel")));
            if (user == null) {
                throw new StandInServer.Fail(1, "账号不存在");
            }
            if (!user.get("password").getAsString().equals(c.field("Password"))) {
                throw new StandInServer.Fail(1, "密码错误");
            }
            c.session().addProperty("phone", user.get("phone").getAsString());
            c.msg = "登录成功";
            JsonObject data = new JsonObject();
            data.add("isCleanAccount", user.get("isCleanAccount"));
            return data;
        });
        server.post("/Home/SignIn/OnTelLogin", c -> {
            String phone = checkSms(c, c.field("SMSCode"));
            if (server.store.find("users", "phone", phone) == null) {
                throw new StandInServer.Fail(1, "该手机号未注册");
            }
            c.session().addProperty("phone", phone);
            c.msg = "登录成功";
            return null;
        });
        server.post("/Home/SignIn/OnTelRegister", c -> {
            String phone = checkSms(c, c.field("SMSCode"));
            if (server.store.find("users", "phone", phone) != null) {
                throw new StandInServer.Fail(1, "该手机号已注册");
            }
            if (c.field("Password") == null || c.field("Password").isEmpty()) {
                throw new StandInServer.Fail(1, "请设置密码");
            }
            JsonObject user = newUser(phone, "学员" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("password", c.field("Password"));
            server.store.insert("users", user);
            c.session().addProperty("phone", phone);
            c.msg = "注册成功";
            return null;
        });
        // The reset sends the new password and the reset code: it goes to the phone this session was sent that code for.
        server.post("/Home/Password/OnReset", c -> {
            JsonObject session = c.session();
            if (!session.has("resetPhone")) {
                throw new StandInServer.Fail(1, "请先获取短信验证码");
            }
            if (!session.get("resetCode").getAsString().equals(c.field("SMSCode"))) {
                throw new StandInServer.Fail(1, "短信验证码错误");
            }
            if (c.field("Password") == null || c.field("Password").isEmpty()) {
                throw new StandInServer.Fail(1, "请设置密码");
            }
            server.store.find("users", "phone", session.get("resetPhone").getAsString()).addProperty("password", c.field("Password"));
            session.remove("resetPhone");
            c.msg = "密码已重置";
            return null;
        });

        // The documents the app links to (agreements, the home and deletion notices, course materials, the web pages it opens): a
        // one-page PDF of each document's text, a solid-colour picture, or a plain HTML page; any other file is a real 404.
        for (String folder : new String[]{"/app/agreement/{file}", "/Privacy/{file}", "/data/{file}", "/html/{file}", "/agreement/{file}", "/live/{file}", "/app/{file}"}) {
            server.get(folder, c -> {
                JsonObject document = server.store.find("documents", "path", c.path);
                if (document == null) {
                    throw new StandInServer.Fail(404, "文件不存在");
                }
                if (document.has("color")) {
                    return png(solid(Color.decode(document.get("color").getAsString())));
                }
                if (c.path.endsWith(".pdf")) {
                    return pdf(document.get("text").getAsString());
                }
                c.header("Content-Type", "text/html; charset=utf-8");
                String title = document.get("title").getAsString();
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>" + document.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            });
        }
        // The pictures the stored rows name (products, banners, lecturers, icons, ...): a solid picture coloured from
        // the file's name; an uploaded picture (avatar, score) as it was sent; any other file is a real 404.
        for (String folder : new String[]{"/{file}", "/avatar/{file}", "/score/{file}"}) {
            server.get(folder, c -> {
                JsonObject upload = server.store.find("uploads", "path", c.path);
                if (upload != null) {
                    return Base64.getDecoder().decode(upload.get("bytes").getAsString());
                }
                if (!server.store.holds(c.path)) {
                    throw new StandInServer.Fail(404, "文件不存在");
                }
                return png(solid(new Color(c.param("file").hashCode() & 0xFFFFFF)));
            });
        }

        server.post("/Level/OnInit", c -> {
            String mine = c.session().has("phone") ? c.user().get("subjectTypeId").getAsString() : "";
            String myCategory = "";
            JsonObject type = server.store.find("subjectTypes", "subjectTypeId", mine);
            if (type != null) {
                myCategory = server.store.find("subjects", "subjectId", type.get("subjectId").getAsString()).get("categoryId").getAsString();
            }
            JsonArray categories = new JsonArray();
            for (JsonElement row : server.store.table("categories")) {
                JsonObject category = row.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("categoryId", category.get("categoryId"));
                out.add("categoryName", category.get("categoryName"));
                out.addProperty("ischeck", category.get("categoryId").getAsString().equals(myCategory) ? 1 : 0);
                categories.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("category", categories);
            data.add("subject", pick(server.store.table("subjects"), "subjectId"));
            data.add("subjectType", pick(server.store.table("subjectTypes"), "subjectId"));
            return data;
        });
        server.post("/Level/OnSelectCategory/{CategoryId}", c -> {
            JsonArray subjects = new JsonArray();
            JsonArray types = new JsonArray();
            for (JsonObject subject : server.store.where("subjects", "categoryId", c.param("CategoryId"))) {
                subjects.add(Store.pick(subject, "subjectId", "subjectName"));
                for (JsonObject type : server.store.where("subjectTypes", "subjectId", subject.get("subjectId").getAsString())) {
                    types.add(Store.pick(type, "subjectTypeId", "subjectType", "subjectId"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("subject", subjects);
            data.add("subjectType", types);
            return data;
        });
        // The app sends the chosen subject type by its name (SubjectName).
        server.post("/Home/SignIn/OnSetIntentSubject", c -> {
            JsonObject type = server.store.find("subjectTypes", "subjectType", String.valueOf(c.field("SubjectName")));
            if (type == null) {
                throw new StandInServer.Fail(1, "科目不存在");
            }
            String id = type.get("subjectTypeId").getAsString();
            c.session().addProperty("subjectTypeId", id);
            if (c.session().has("phone")) {
                c.user().addProperty("subjectTypeId", id);
            }
            return null;
        });

        server.get("/Personal/User/OnCancelCleanAccount", c -> {
            c.user().addProperty("isCleanAccount", false);
            c.msg = "已撤销注销申请";
            return null;
        });

        // WeChat: a code stands for what the WeChat user authorised (table wechatAuth: code -> openId, nickname).
        server.get("/Home/SignInWeChat/OnWeChatSignIn", c -> {
            JsonObject auth = wechat(c.field("code"));
            JsonObject user = server.store.find("users", "weChatOpenId", auth.get("openId").getAsString());
            if (user == null) {
                JsonObject data = new JsonObject();
                data.add("nickname", auth.get("nickname"));
                throw new StandInServer.Fail(1, "微信未绑定手机号", data);
            }
            c.session().addProperty("phone", user.get("phone").getAsString());
            c.msg = "登录成功";
            JsonObject data = new JsonObject();
            data.add("nickname", auth.get("nickname"));
            return data;
        });
        server.get("/Home/SignInWeChat/OnWeChatRegister", c -> {
            JsonObject auth = wechat(c.field("code"));
            String phone = checkSms(c, c.field("SMSCode"));
            JsonObject user = server.store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(phone, auth.get("nickname").getAsString());
                server.store.insert("users", user);
            }
            user.add("weChatOpenId", auth.get("openId"));
            c.session().addProperty("phone", phone);
            c.msg = "登录成功";
            return null;
        });
        server.get("/Personal/User/OnBindWeChat", c -> {
            JsonObject user = c.user();
            JsonObject auth = wechat(c.field("code"));
            JsonObject owner = server.store.find("users", "weChatOpenId", auth.get("openId").getAsString());
            if (owner != null && owner != user) {
                throw new StandInServer.Fail(1, "该微信已绑定其他账号");
            }
            user.add("weChatOpenId", auth.get("openId"));
            c.msg = "绑定成功";
            return null;
        });
    }

    /** A new session key unless the call brings one; a new 4-digit captcha in it, drawn as a PNG data URL. */
    private Object imageCode(StandInServer.Call c) {
        String key = c.sessionKey == null || c.sessionKey.isEmpty() ? StandInServer.newKey() : c.sessionKey;
        String captcha = String.format("%04d", random.nextInt(10000));
        server.sessions().computeIfAbsent(key, k -> new JsonObject()).addProperty("imgCode", captcha);
        // The captcha is only written to the server log. Someone testing reads it there, because
        // the only other copy is inside the returned picture.
        server.log("captcha for session " + key + ": " + captcha);
        c.header("SessionKey", key);
        JsonObject data = new JsonObject();
        data.addProperty("code", "data:image/png;base64," + Base64.getEncoder().encodeToString(picture(captcha)));
        return data;
    }

    /** Checks the session's captcha, then "sends" a 6-digit code to Tel (kept in the log). */
    private Object smsCode(StandInServer.Call c, String phoneKey, String codeKey, boolean registered) {
        JsonObject session = c.session();
        String tel = c.field("Tel");
        if (tel == null || tel.isEmpty()) {
            throw new StandInServer.Fail(1, "请输入手机号");
        }
        if (!session.has("imgCode") || !session.get("imgCode").getAsString().equalsIgnoreCase(String.valueOf(c.field("ImgCode")))) {
            throw new StandInServer.Fail(1, "图形验证码错误");
        }
        if (registered && server.store.find("users", "phone", tel) == null) {
            throw new StandInServer.Fail(1, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        session.addProperty(phoneKey, tel);
        session.addProperty(codeKey, code);
        // No SMS is sent here. The code exists only in the session and the server log, so a tester
        // must read it from the log.
        server.log("SMS to " + tel + ": " + code);
        c.msg = "验证码已发送";
        return null;
    }

    /** The phone the session's SMS code went to, when the code matches. */
    private static String checkSms(StandInServer.Call c, String code) {
        JsonObject session = c.session();
        if (!session.has("smsCode") || !session.get("smsCode").getAsString().equals(code)) {
            throw new StandInServer.Fail(1, "短信验证码错误");
        }
        return session.get("smsPhone").getAsString();
    }

    private JsonObject wechat(String code) {
        // The WeChat code is not exchanged with WeChat's service, which is what gives a real
        // openid. It is looked up in the local wechatAuth table, and a code with no row fails with
        // business code 2.
        JsonObject auth = server.store.find("wechatAuth", "code", String.valueOf(code));
        if (auth == null) {
            throw new StandInServer.Fail(2, "微信授权已失效");
        }
        return auth;
    }

    private static JsonObject newUser(String phone, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("sex", "");
        user.addProperty("realName", "");
        user.addProperty("idCard", "");
        user.addProperty("photo", "");
        user.addProperty("isCleanAccount", false);
        user.addProperty("balance", 0.0);
        user.addProperty("weChatOpenId", "");
        user.addProperty("subjectTypeId", "");
        return user;
    }

    private static JsonArray pick(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            out.add(Store.pick(row.getAsJsonObject(), keys));
        }
        return out;
    }

    /** A one-page PDF showing the text in Adobe's standard Chinese font STSong-Light, which the viewer supplies. */
    static byte[] pdf(String text) {
        StringBuilder utf16 = new StringBuilder();
        for (char ch : text.toCharArray()) {
            utf16.append(String.format("%04X", (int) ch));
        }
        String stream = "BT /F1 14 Tf 56 780 Td <" + utf16 + "> Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                        + " /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880"
                        + " /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static byte[] picture(String digits) {
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x33, 0x66, 0xCC));
        for (int i = 0; i < digits.length(); i++) {
            int bits = SEGMENTS[digits.charAt(i) - '0'];
            int x = 6 + 24 * i;
            // a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle
            int[][] bars = {{x, 4, 16, 3}, {x + 14, 4, 3, 16}, {x + 14, 19, 3, 17}, {x, 33, 16, 3}, {x, 19, 3, 17}, {x, 4, 3, 16}, {x, 18, 16, 3}};
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) != 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        return png(image);
    }

    /** A picture of one colour, the size of a page. */
    private static BufferedImage solid(Color color) {
        BufferedImage image = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return image;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
