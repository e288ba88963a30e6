// Stand-in for the app's backend (ServerApi), used by the tests and the start command: state and answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Users, SMS codes, tokens, sessions, chat items, uploads, feedback and orders, kept in memory.
 * Chat replies are worked out from what was sent (there is no language model here).
 */
final class Backend {
    record FilePart(String name, byte[] bytes) {
    }

    /** A business error, answered as {"code": code, "msg": message}. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Route {
        Object answer(User user, JsonObject in, FilePart file);
    }

    private static final class User {
        final int id;
        final String phone;
        final long registerTime = System.currentTimeMillis();
        int gradeId, gradeLevel; // level > 0 is VIP: only the users data.json names, orders stay unpaid
        LocalDate vipEnd;
        int replies;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final class Session {
        final int id;
        final int userId;
        final JsonObject category;
        final long createTime = System.currentTimeMillis();
        final List<Item> items = new ArrayList<>();

        Session(int id, int userId, JsonObject category) {
            this.id = id;
            this.userId = userId;
            this.category = category;
        }
    }

    private static final class Item {
        int id, sessionId, userId, categoryId, questionId, subQuestionId, nextSubQuestionId, isContinue;
        String type, chatType, content;
        long createTime = System.currentTimeMillis();
        Upload upload;
        List<JsonObject> questions = new ArrayList<>();
    }

    private static final class Upload {
        int id, userId, sessionId;
        String type, name, text;
        long createTime = System.currentTimeMillis();
    }

    private static final String TRANSLATE = "请将如下内容进行中英文互译";
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, Session> sessions = new LinkedHashMap<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final List<String[]> feedbacks = new ArrayList<>(); // {userId, text}
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** The app's own lists, which a logged-out user sees too; every other call needs a known token. */
    private static final Set<String> PUBLIC = Set.of("/api/category/list", "/api/question/list", "/api/quick/list", "/api/grade/list");
    private int lastUserId, lastSessionId, lastItemId, lastUploadId, lastOrder;

    Backend() {
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        routes.put("/api/user/info", (u, in, f) -> user(u));
        routes.put("/api/category/list", (u, in, f) -> data.get("categories"));
        routes.put("/api/question/list", (u, in, f) -> list("questions").stream()
                .filter(q -> num(in, "categoryId") == 0 || num(q, "categoryId") == num(in, "categoryId")).collect(Collectors.toList()));
        routes.put("/api/quick/list", (u, in, f) -> list("quick").stream()
                .filter(q -> num(in, "questionId") == 0 || num(q, "questionId") == num(in, "questionId")).collect(Collectors.toList()));
        routes.put("/api/grade/list", (u, in, f) -> data.get("grades"));
        routes.put("/api/chat/init", this::chatInit);
        routes.put("/api/chat/v2", this::chatV2);
        routes.put("/api/chat/list", (u, in, f) -> session(u, num(in, "sessionId")).items.stream()
                .filter(i -> i.id > num(in, "chatId")).map(this::listItem).collect(Collectors.toList()));
        routes.put("/api/session/list", this::sessionList);
        routes.put("/api/session/delete", (u, in, f) -> {
            sessions.remove(session(u, num(in, "id")).id);
            return null;
        });
        routes.put("/api/upload/text", this::uploadText);
        routes.put("/api/upload/file", this::uploadFile);
        routes.put("/api/upload/detail", (u, in, f) -> obj("text", upload(u, num(in, "id")).text));
        routes.put("/api/feedback/save", this::feedback);
        routes.put("/api/ali/pay", this::aliPay);
        routes.put("/api/wx/pay", this::wxPay);
    }

    synchronized Map<String, Object> handle(String path, String token, JsonObject in, FilePart file) {
        try {
            switch (path) {
                case "/api/user/sendSms":
                    return ok(sendSms(str(in, "mobile")));
                case "/api/user/login":
                    return ok(login(str(in, "mobile"), str(in, "code")));
                case "/api/wx/login":
                case "/api/ali/login":
                    throw new Fail(100203, "第三方登录不可用");
                default:
            }
            Route route = routes.get(path);
            if (route == null) {
                return result(404, "接口不存在：" + path, null);
            }
            User user = token == null ? null : tokens.get(token);
            if (user == null && !PUBLIC.contains(path)) {
                throw new Fail(100201, "用户未登录");
            }
            return ok(route.answer(user, in, file));
        } catch (Fail e) {
            return result(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return result(100400, "请求参数错误", null);
        }
    }

    synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    synchronized List<String> feedbacks() {
        return feedbacks.stream().map(f -> f[1]).collect(Collectors.toList());
    }

    // ---- users

    private Object sendSms(String mobile) {
        if (mobile == null || mobile.isBlank()) {
            throw new Fail(100400, "请输入手机号");
        }
        // The code is only printed to standard output and kept in codes for smsCode to read back,
        // where a real SMS sign-in backend would text it to the phone.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    private Object login(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail(100202, "验证码错误");
        }
        User u = usersByPhone.computeIfAbsent(mobile, phone -> {
            User made = new User(++lastUserId, phone);
            list("vipUsers").stream().filter(v -> phone.equals(str(v, "phone"))).findFirst().ifPresent(v -> {
                made.gradeId = num(v, "gradeId");
                made.gradeLevel = num(grade(made.gradeId), "level");
                made.vipEnd = LocalDate.parse(str(v, "vipEnd"));
            });
            return made;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("token", token, "user", user(u));
    }

    private Map<String, Object> user(User u) {
        return obj("id", u.id, "phone", u.phone, "nickName", "用户" + u.phone.substring(Math.max(0, u.phone.length() - 4)),
                "avatar", "", "registerTime", u.registerTime,
                "registerDay", (int) ((System.currentTimeMillis() - u.registerTime) / 86_400_000L),
                "gradeId", u.gradeId, "gradeLevel", u.gradeLevel, "vipDay", u.vipEnd == null ? "" : u.vipEnd.toString(),
                "isVipWeek", 0, "openId", "", "unionId", "", "status", 1, "validLimit", 0, "validTime", 0);
    }

    // ---- chat

    private Object chatInit(User u, JsonObject in, FilePart file) {
        JsonObject category = category(in.get("category"));
        Session s = newSession(u, category);
        Item bot = item(s, "bot", str(category, "description"));
        bot.questions = topQuestions(num(category, "id"));
        s.items.add(bot);
        return chatResult(bot);
    }

    private Object chatV2(User u, JsonObject in, FilePart file) {
        Session s = sessions.get(num(in, "currentSessionId"));
        if (u.gradeLevel <= 0 && u.replies >= StubServer.FREE_REPLIES) {
            throw new Fail(100207, "免费次数已用完");
        }
        if (s == null || s.userId != u.id) {
            s = newSession(u, category(in.get("category")));
        }
        int questionId = num(in, "questionId");
        String text = str(in, "question");
        Item mine = item(s, "user", text == null ? "" : text);
        mine.questionId = questionId;
        Item bot = item(s, "bot", null);
        bot.questionId = questionId;
        bot.subQuestionId = num(in, "subQuestionId");
        JsonObject question = list("questions").stream().filter(q -> num(q, "id") == questionId).findFirst().orElse(null);
        if (num(in, "uploadId") != 0) {
            Upload up = upload(u, num(in, "uploadId"));
            up.sessionId = s.id;
            mine.upload = up;
            mine.chatType = up.type;
            mine.content = up.name;
            bot.content = uploadReply(s, up);
            bot.questions = topQuestions(bot.categoryId);
        } else if (question != null) {
            boolean asked = text == null || text.equals(str(question, "name")) || list("quick").stream()
                    .anyMatch(q -> num(q, "questionId") == questionId && text.equals(str(q, "content")));
            if (asked) {
                List<JsonObject> subs = list("questions").stream().filter(q -> num(q, "pid") == questionId).collect(Collectors.toList());
                bot.content = str(question, "name") + "\n" + str(question, "description");
                bot.questions = subs;
                bot.nextSubQuestionId = subs.isEmpty() ? 0 : num(subs.get(0), "id");
                bot.isContinue = subs.isEmpty() ? 0 : 1;
            } else {
                bot.content = "关于「" + str(question, "name") + "」，你说的是：“" + text + "”";
            }
        } else if (text != null && text.startsWith(TRANSLATE)) {
            bot.content = "要互译的内容是：" + text.substring(TRANSLATE.length()).trim();
        } else {
            bot.content = "你问的是：“" + mine.content + "”。也可以选择下面「" + str(s.category, "name") + "」的问题继续。";
            bot.questions = topQuestions(bot.categoryId);
        }
        s.items.add(mine);
        s.items.add(bot);
        u.replies++;
        return chatResult(bot);
    }

    private String uploadReply(Session s, Upload up) {
        String reply = "已收到《" + up.name + "》，" + ("file".equals(up.type) ? up.text : "共" + up.text.length() + "字") + "。";
        Upload jd = lastUpload(s, up, "uploadJd");
        Upload resume = lastUpload(s, up, "uploadResume", "file");
        if ("uploadJd".equals(up.type) && jd != null) {
            List<String> before = points(jd.text), now = points(up.text);
            long same = now.stream().filter(before::contains).count();
            reply += "\n与本会话之前的JD《" + jd.name + "》对比：之前的JD有" + before.size() + "条要求，这份有" + now.size()
                    + "条，其中" + same + "条相同；这份JD" + (up.text.length() >= jd.text.length() ? "多" : "少")
                    + Math.abs(up.text.length() - jd.text.length()) + "字。";
        } else if ("uploadJd".equals(up.type) && resume != null) {
            List<String> wanted = points(up.text);
            long found = wanted.stream().filter(resume.text::contains).count();
            reply += "\n与简历《" + resume.name + "》对照：JD的" + wanted.size() + "条要求中有" + found + "条在简历中出现，匹配度约"
                    + (wanted.isEmpty() ? 0 : found * 100 / wanted.size()) + "%。";
        }
        return reply;
    }

    private static Upload lastUpload(Session s, Upload not, String... types) {
        for (int i = s.items.size() - 1; i >= 0; i--) {
            Upload up = s.items.get(i).upload;
            if (up != null && up != not && Arrays.asList(types).contains(up.type)) {
                return up;
            }
        }
        return null;
    }

    /** The separate statements of a text (split at line breaks and punctuation). */
    private static List<String> points(String text) {
        return Arrays.stream(text.split("[\\n。；;，,、]")).map(String::trim).filter(p -> !p.isEmpty())
                .distinct().collect(Collectors.toList());
    }

    private Session newSession(User u, JsonObject category) {
        Session s = new Session(++lastSessionId, u.id, category);
        sessions.put(s.id, s);
        return s;
    }

    private Item item(Session s, String type, String content) {
        Item i = new Item();
        i.id = ++lastItemId;
        i.sessionId = s.id;
        i.userId = s.userId;
        i.categoryId = num(s.category, "id");
        i.type = type;
        i.chatType = "text";
        i.content = content;
        return i;
    }

    private Map<String, Object> listItem(Item i) {
        Upload up = i.upload;
        return obj("id", i.id, "sessionId", i.sessionId, "userId", i.userId, "categoryId", i.categoryId,
                "type", i.type, "chatType", i.chatType, "content", i.content, "createTime", i.createTime,
                "questionId", i.questionId, "status", 1, "avatar", "", "nickName", "", "attachContent", "", "jdId", 0,
                "uploadId", up == null ? 0 : up.id, "uploadName", up == null ? "" : up.name,
                "uploadContent", up == null ? "" : up.text, "uploadUrl", "");
    }

    private Map<String, Object> chatResult(Item i) {
        Map<String, Object> r = listItem(i);
        r.put("subQuestionId", i.subQuestionId);
        r.put("questions", i.questions);
        r.put("questionDto", obj("questionId", i.questionId, "nextSubQuestionId", i.nextSubQuestionId));
        r.put("isContinue", i.isContinue);
        return r;
    }

    // ---- sessions

    private Object sessionList(User u, JsonObject in, FilePart file) {
        int page = Math.max(0, num(in, "pageNum"));
        int size = num(in, "pageSize") > 0 ? num(in, "pageSize") : 10;
        List<Session> mine = sessions.values().stream().filter(s -> s.userId == u.id)
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
        int from = Math.min(page * size, mine.size());
        List<Object> list = mine.subList(from, Math.min(from + size, mine.size())).stream()
                .map(this::sessionJson).collect(Collectors.toList());
        return obj("pageNum", page, "pages", (mine.size() + size - 1) / size, "nextPage", page + 1, "list", list);
    }

    private Object sessionJson(Session s) {
        List<JsonObject> all = list("questions").stream()
                .filter(q -> num(q, "categoryId") == num(s.category, "id")).collect(Collectors.toList());
        long asked = all.stream().filter(q -> s.items.stream()
                .anyMatch(i -> "user".equals(i.type) && i.questionId == num(q, "id"))).count();
        return obj("id", s.id, "name", str(s.category, "name"),
                "content", s.items.isEmpty() ? "" : s.items.get(s.items.size() - 1).content, "createTime", s.createTime,
                "completeRate", (all.isEmpty() ? 0 : asked * 100 / all.size()) + "%");
    }

    private Session session(User u, int id) {
        Session s = sessions.get(id);
        if (s == null || s.userId != u.id) {
            throw new Fail(100204, "会话不存在");
        }
        return s;
    }

    // ---- uploads and feedback

    private Object uploadText(User u, JsonObject in, FilePart file) {
        String text = str(in, "text"), title = str(in, "title"), type = str(in, "type");
        if (text == null || text.isBlank()) {
            throw new Fail(100400, "上传内容不能为空");
        }
        Upload up = newUpload(u, type == null ? "text" : type, title == null || title.isBlank() ? "文本" : title, text);
        Session s = sessions.get(num(in, "currentSessionId"));
        up.sessionId = s != null && s.userId == u.id ? s.id : 0;
        return uploadResult(up);
    }

    private Object uploadFile(User u, JsonObject in, FilePart file) {
        if (file == null) {
            throw new Fail(100400, "未收到文件");
        }
        return uploadResult(newUpload(u, "file", file.name(), "PDF文件，" + file.bytes().length + "字节"));
    }

    private Upload newUpload(User u, String type, String name, String text) {
        Upload up = new Upload();
        up.id = ++lastUploadId;
        up.userId = u.id;
        up.type = type;
        up.name = name;
        up.text = text;
        uploads.put(up.id, up);
        return up;
    }

    private Map<String, Object> uploadResult(Upload up) {
        return obj("id", up.id, "uploadId", up.id, "uploadName", up.name, "uploadContent", up.text, "uploadUrl", "",
                "chatType", up.type, "sessionId", up.sessionId, "userId", up.userId, "createTime", up.createTime,
                "fileId", "file".equals(up.type) ? up.id : 0, "type", "user", "content", "", "avatar", "", "nickName", "",
                "categoryId", 0, "questionId", 0, "subQuestionId", 0, "jdId", 0, "status", 1);
    }

    private Upload upload(User u, int id) {
        Upload up = uploads.get(id);
        if (up == null || up.userId != u.id) {
            throw new Fail(100205, "上传内容不存在");
        }
        return up;
    }

    private Object feedback(User u, JsonObject in, FilePart file) {
        String text = str(in, "description");
        if (text == null || text.isBlank()) {
            throw new Fail(100400, "请填写反馈内容");
        }
        feedbacks.add(new String[]{String.valueOf(u.id), text});
        return null;
    }

    // ---- payment (orders are made; nothing ever marks one paid)

    private Map<String, Object> order(User u, int gradeId, String way) {
        JsonObject grade = grade(gradeId);
        Map<String, Object> order = obj("outTradeNo", String.format("SO%d%04d", System.currentTimeMillis(), ++lastOrder),
                "userId", u.id, "gradeId", gradeId, "subject", str(grade, "name"),
                "amount", num(grade, "amount") + ".00", "way", way, "paid", false);
        orders.add(order);
        return order;
    }

    private Object aliPay(User u, JsonObject in, FilePart file) {
        Map<String, Object> o = order(u, num(in, "gradeId"), "alipay");
        String biz = GSON.toJson(obj("out_trade_no", o.get("outTradeNo"), "total_amount", o.get("amount"),
                "subject", o.get("subject"), "product_code", "QUICK_MSECURITY_PAY"));
        // Unlike an order string made by a real Alipay merchant server, this one has no sign,
        // sign_type, timestamp or version, its values are not URL-encoded and app_id is a fixed
        // word, so Alipay's SDK could not pay it.
        return "app_id=stub&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&out_trade_no="
                + o.get("outTradeNo") + "&total_amount=" + o.get("amount");
    }

    private Object wxPay(User u, JsonObject in, FilePart file) {
        Map<String, Object> o = order(u, num(in, "gradeId"), "wxpay");
        // Unlike a WeChat Pay prepay_id, which WeChat issues for a merchant's order, prepayId here
        // is built from the local order number, and signature and serial_no are empty, so WeChat
        // would refuse a payment request made from this answer.
        return obj("mchid", "stub", "prepayId", "wx" + o.get("outTradeNo"),
                "nonceStr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "serial_no", "", "signature", "");
    }

    // ---- data and JSON helpers

    private JsonObject category(JsonElement sent) {
        int id = sent != null && sent.isJsonObject() ? num(sent.getAsJsonObject(), "id") : 0;
        return list("categories").stream().filter(c -> num(c, "id") == id && num(c, "pid") != 0).findFirst()
                .orElseThrow(() -> new Fail(100400, "分类不存在"));
    }

    private JsonObject grade(int id) {
        return list("grades").stream().filter(g -> num(g, "id") == id).findFirst()
                .orElseThrow(() -> new Fail(100206, "会员等级不存在"));
    }

    private List<JsonObject> topQuestions(int categoryId) {
        return list("questions").stream().filter(q -> num(q, "categoryId") == categoryId && num(q, "pid") == 0)
                .collect(Collectors.toList());
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The int at key; 0 when missing or null. */
    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "success", data);
    }
}
