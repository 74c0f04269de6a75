package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in backend (stubs/server): the /api/v1 calls, the per-user state they work on
 * and the pages and files served by URL. Field names follow the app's beans and models.
 */
class Backend {

    static final long DAY = 24L * 3600 * 1000;

    /**
     * A failed call: the envelope carries this code and message (and optional data).
     */
    static class ApiError extends RuntimeException {
        final String code;
        final JsonElement data;

        ApiError(String code, String message) {
            this(code, message, null);
        }

        ApiError(String code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static class Page {
        final String type;
        final byte[] bytes;

        Page(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(StubServer.Req r, User u) throws Exception;
    }

    private static class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    static class User {
        final long uid;
        final JsonObject info = new JsonObject();
        String openId;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> bills = new ArrayList<>();
        long balance;
        final LinkedHashMap<Long, JsonObject> history = new LinkedHashMap<>();
        /** lessonId -> {started, finishedSegments:[], answers:{questionId:{...}}} */
        final Map<Long, JsonObject> lessons = new HashMap<>();

        User(long uid) {
            this.uid = uid;
        }
    }

    private final StubServer server;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<Long, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Long, JsonObject> courses = new LinkedHashMap<>();
    /** lessonId -> lesson, with courseId, chapterId, chapterTitle added */
    private final Map<Long, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> gifts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> bundleMd5 = new HashMap<>();

    /**
     * Users, sessions, orders, recharges, codes and captchas are held only in these in-memory
     * maps, so each start of the server begins again from the seed, unlike a real backend that
     * keeps its accounts and orders.
     */
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** token -> when it was issued; a session ends after stubserver.sessionSeconds (unset or 0: never) */
    private final Map<String, Long> issued = new HashMap<>();
    private final long sessionMillis = Long.getLong("stubserver.sessionSeconds", 0) * 1000;
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Integer> codeRequests = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> recharges = new LinkedHashMap<>();
    private long nextUid = 10001;
    private long nextId = 1;

    Backend(StubServer server, JsonObject seed) throws IOException {
        this.server = server;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(id(e, "goodsId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("gifts")) gifts.put(id(e, "giftId"), e.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            JsonObject course = c.getAsJsonObject();
            courses.put(id(course, "cid"), course);
            for (JsonElement ch : course.getAsJsonArray("chapters")) {
                for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    lesson.addProperty("courseId", id(course, "cid"));
                    lesson.addProperty("chapterId", id(ch, "chapterId"));
                    lesson.addProperty("chapterTitle", str(ch, "title"));
                    lessons.put(id(lesson, "lid"), lesson);
                }
            }
        }
        // bundles are zipped from stubs/server/bundle/<name>/ at start, so their MD5 is computed
        File[] bundleDirs = new File(server.root, "bundle").listFiles(File::isDirectory);
        if (bundleDirs != null) {
            for (File dir : bundleDirs) {
                byte[] zip = Media.zipDir(dir);
                files.put("/bundles/" + dir.getName() + ".zip", zip);
                bundleMd5.put(dir.getName(), Media.md5Hex(zip));
            }
        }
        for (Map.Entry<String, JsonElement> v : seed.getAsJsonObject("versions").entrySet()) {
            JsonObject info = v.getValue().getAsJsonObject();
            String url = str(info, "downloadUrl");
            // The update download served here is a small zip that holds only version.txt with the
            // platform key, the latest version and the build, not a package that could be
            // installed.
            files.put(url.substring(server.baseUrl().length()), Media.zipOf("version.txt",
                    v.getKey() + " " + str(info, "latestVersion") + " build " + str(info, "build")));
        }
        // users that exist from the start, with their wallet records (oldest first)
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = newUser(str(e, "mobile"));
            List<JsonObject> bills = new ArrayList<>();
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("bills")) {
                bills.add(b.getAsJsonObject());
                u.balance += id(b, "type") == 1 ? id(b, "amount") : -id(b, "amount");
            }
            u.bills.addAll(0, bills);
            for (JsonElement h : e.getAsJsonObject().has("history") ? e.getAsJsonObject().getAsJsonArray("history") : new JsonArray()) u.history.put(id(h, "goodsId"), h.getAsJsonObject());
        }
        registerRoutes();
    }

    // ------------------------------------------------------------------ envelope

    JsonObject call(String path, StubServer.Req r) {
        JsonObject body = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) throw new ApiError("404", "接口不存在: " + path);
            if (r.token != null && sessionMillis > 0 && issued.containsKey(r.token)
                    && System.currentTimeMillis() - issued.get(r.token) > sessionMillis) {
                // an ended session: its token is refused wherever it is sent
                tokens.remove(r.token);
                throw new ApiError("999", "登录已过期，请重新登录");
            }
            User user = r.token == null ? null : users.get(tokens.get(r.token));
            if (route.needsUser && user == null) {
                if (r.token == null) throw new ApiError("10001", "请先登录");
                throw new ApiError("999", "登录已过期，请重新登录");
            }
            Object data = route.handler.handle(r, user);
            body.addProperty("code", "0");
            body.addProperty("message", "成功");
            body.add("data", data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        } catch (ApiError e) {
            body.addProperty("code", e.code);
            body.addProperty("message", e.getMessage());
            body.add("data", e.data == null ? JsonNull.INSTANCE : e.data);
        } catch (Exception e) {
            e.printStackTrace();
            body.addProperty("code", "500");
            body.addProperty("message", "服务器错误: " + e);
            body.add("data", JsonNull.INSTANCE);
        }
        return body;
    }

    private void on(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(needsUser, handler));
    }

    private void registerRoutes() {
        // login
        on("login/code", false, (r, u) -> requestSmsCode(mobile(r)));
        on("login/refreshCaptcha", false, (r, u) -> refreshCaptcha(r.str("captchaId")));
        on("login/checkCaptcha", false, this::checkCaptcha);
        on("login/sms", false, (r, u) -> {
            String mobile = mobile(r);
            checkSmsCode(mobile, r.str("code"));
            User user = findByMobile(mobile);
            if (user == null) user = newUser(mobile);
            return loginInfo(user, issueToken(user));
        });
        on("login/wechat", false, this::wechatLogin);
        // One-tap login always fails in this stub with code 1003, so the app can sign in only by
        // SMS code or WeChat.
        on("login/mobile", false, (r, u) -> {
            throw new ApiError("1003", "一键登录不可用，请使用短信验证码登录");
        });
        on("login/bindMobile", false, this::bindMobile);
        on("login/out", true, (r, u) -> {
            tokens.remove(r.token);
            return null;
        });
        // user
        on("user/getDetail", true, (r, u) -> userInfo(u));
        on("user/saveProfile", true, this::saveProfile);
        on("user/bindOther", true, this::bindOther);
        on("user/listAddress", true, (r, u) -> u.addresses);
        on("user/saveAddress", true, this::saveAddress);
        // home and goods
        on("home", false, (r, u) -> home(u));
        on("app/privacy", false, (r, u) -> str(seed, "privacy"));
        on("app/helpInfo", false, (r, u) -> str(seed, "helpUrl"));
        on("app/checkUpdate", false, (r, u) -> {
            String platform = r.str("platform");
            JsonObject versions = seed.getAsJsonObject("versions");
            if (!versions.has(platform)) throw new ApiError("1004", "不支持的平台: " + platform);
            return versions.get(platform);
        });
        on("goods/center", false, (r, u) -> page(zone("center", u), r));
        on("goods/free", false, (r, u) -> page(zone("free", u), r));
        on("goods/homeL2List", false, (r, u) -> l2List(r, u));
        on("goods/l2List", false, this::myL2List);
        on("goods/info", false, (r, u) -> r.num("goodsId", 0) == 0 ? obj("goodsId", 0) : courseListItem(goods(r.num("goodsId", 0)), u));
        on("course/info", false, this::courseInfo);
        on("payChannel/list", false, (r, u) -> seed.get("payChannels"));
        // orders and coupons
        on("goodsOrder/create", true, this::createOrder);
        on("goodsOrder/pay", true, (r, u) -> payParams(order(u, r.str("orderId")), (int) r.num("channel", 0)));
        on("goodsOrder/info", true, (r, u) -> order(u, r.str("orderId")));
        on("goodsOrder/list", true, this::orderList);
        on("goodsOrder/history", true, this::boughtHistory);
        on("goodsOrder/checkBuy", true, (r, u) -> {
            if (bought(u, r.num("goodsId", 0)) != null) throw new ApiError("30002", "已购买");
            return null;
        });
        on("coupon/list", true, (r, u) -> {
            int status = (int) r.num("status", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : u.coupons) if (couponStatus(c) == status) list.add(couponItem(c));
            return page(list, r);
        });
        // wallet
        on("account/info", true, (r, u) -> obj("balance", u.balance, "orderId", ""));
        on("account/recharge", true, this::recharge);
        on("account/pay", true, (r, u) -> {
            JsonObject recharge = recharges.get(r.str("orderId"));
            if (recharge == null || id(recharge, "userId") != u.uid) throw new ApiError("2004", "充值单不存在");
            return payParams(recharge, (int) r.num("channel", 0));
        });
        on("account/records", true, (r, u) -> {
            List<JsonObject> list = new ArrayList<>(u.bills);
            Collections.reverse(list);
            return page(list, r);
        });
        // learning and play
        on("schedule/courseList", true, this::scheduleCourses);
        on("schedule/list", true, this::schedule);
        on("stu/lesson", true, (r, u) -> lessonItem(lesson(r.num("lessonId", 0)), u));
        on("stu/startLesson", true, (r, u) -> {
            JsonObject state = lessonState(u, id(lesson(r.num("lessonId", 0)), "lid"));
            if (!state.has("startTime")) state.addProperty("startTime", System.currentTimeMillis());
            return null;
        });
        on("stu/stuSegments", true, (r, u) -> lessonState(u, id(lesson(r.num("lessonId", 0)), "lid")).get("finishedSegments"));
        on("stu/segment", true, this::finishSegment);
        on("stu/question", true, this::answerQuestion);
        on("training/list", false, (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("trainings")) list.add(training(e.getAsJsonObject()));
            JsonObject page = page(list, r);
            page.remove("total");
            return page;
        });
        on("training/report", false, (r, u) -> {
            for (JsonElement e : seed.getAsJsonArray("trainings")) {
                JsonObject t = e.getAsJsonObject();
                if (id(t, "tid") == r.num("tid", -1)) {
                    t.addProperty("participateNum", id(t, "participateNum") + 1);
                    return null;
                }
            }
            throw new ApiError("1005", "训练营不存在");
        });
        on("play/report", true, this::playReport);
        on("play/history", true, (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : u.history.values()) {
                JsonObject item = myPlayInfo(goods(id(h, "goodsId")), u);
                item.addProperty("studyTime", str(h, "studyTime"));
                item.addProperty("lessonId", id(h, "lessonId"));
                list.add(0, item);
            }
            return page(list, r);
        });
        // files
        on("app/cert", true, (r, u) -> server.oss.cert());
        on("oss/sts", true, (r, u) -> server.oss.sts(u.uid, r.str("nonceStr"), (int) r.num("folderType", 1)));
    }

    // ------------------------------------------------------------------ login and users

    String smsCode(String mobile) {
        String[] code = smsCodes.get(mobile);
        return code == null ? null : code[0];
    }

    String captchaCode(String captchaId) {
        String[] captcha = captchas.get(captchaId);
        return captcha == null ? null : captcha[0];
    }

    private String mobile(StubServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("1001", "请输入正确的手机号");
        return mobile;
    }

    private Object requestSmsCode(String mobile) {
        int count = codeRequests.getOrDefault(mobile, 0);
        if (count >= 2) {
            // after two codes in a row, a picture check comes first
            String captchaId = UUID.randomUUID().toString().replace("-", "");
            captchas.put(captchaId, new String[]{digits(4), mobile});
            throw new ApiError("1009", "请先完成图片验证", captchaInfo(captchaId));
        }
        codeRequests.put(mobile, count + 1);
        sendSms(mobile);
        return null;
    }

    /**
     * No text message is sent: the four-digit code goes only to the server log, and smsCode reads
     * it back, unlike a real SMS login that texts it to the phone. The code stays valid for five
     * minutes.
     */
    private void sendSms(String mobile) {
        String code = digits(4);
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        StubServer.log("SMS code for " + mobile + ": " + code);
    }

    private JsonObject captchaInfo(String captchaId) {
        String[] captcha = captchas.get(captchaId);
        return obj("captchaId", captchaId, "captcha", Media.captchaDataUrl(captcha[0], random), "phone", captcha[1]);
    }

    private Object refreshCaptcha(String captchaId) {
        String[] captcha = captchas.get(captchaId);
        if (captcha == null) throw new ApiError("1006", "图片验证码已失效");
        captcha[0] = digits(4);
        return captchaInfo(captchaId);
    }

    private Object checkCaptcha(StubServer.Req r, User u) {
        String[] captcha = captchas.get(r.str("captchaId"));
        if (captcha == null) throw new ApiError("1006", "图片验证码已失效");
        if (!captcha[0].equals(r.str("code"))) throw new ApiError("1008", "图片验证码错误");
        captchas.remove(r.str("captchaId"));
        String mobile = r.str("mobile").isEmpty() ? captcha[1] : mobile(r);
        codeRequests.put(mobile, 0);
        sendSms(mobile);
        return null;
    }

    private void checkSmsCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw new ApiError("1007", "请先获取验证码");
        if (!sent[0].equals(code)) throw new ApiError("1002", "验证码错误");
        smsCodes.remove(mobile);
        codeRequests.remove(mobile);
    }

    private User findByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(str(u.info, "mobile"))) return u;
        return null;
    }

    private User newUser(String mobile) {
        User u = new User(nextUid++);
        u.info.addProperty("uid", u.uid);
        u.info.addProperty("nickname", mobile == null ? "微信用户" + u.uid : "同学" + mobile.substring(7));
        u.info.addProperty("mobile", mobile == null ? "" : mobile);
        u.info.addProperty("gender", 0);
        u.info.addProperty("birthday", 0);
        u.info.addProperty("avatar", "");
        u.info.addProperty("wechat", "");
        u.info.addProperty("studyNo", 100000 + u.uid);
        u.info.addProperty("bindId", u.uid);
        u.info.addProperty("bindApple", false);
        u.info.addProperty("bindMobile", mobile != null);
        u.info.addProperty("bindWechat", false);
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            long days = id(t, "validDays");
            u.coupons.add(obj("couponId", nextId++, "templateId", id(t, "templateId"), "title", str(t, "title"),
                    "discountAmount", id(t, "discountAmount"), "goodsId", id(t, "goodsId"),
                    "effectTime", days < 0 ? now + days * DAY - 7 * DAY : now,
                    "expireDate", now + days * DAY, "used", false));
        }
        JsonObject welcome = seed.getAsJsonObject("walletWelcome");
        u.balance = id(welcome, "amount");
        u.bills.add(obj("title", str(welcome, "title"), "amount", u.balance, "type", 1, "createTime", now));
        users.put(u.uid, u);
        return u;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(token, u.uid);
        issued.put(token, System.currentTimeMillis());
        return token;
    }

    private JsonObject userInfo(User u) {
        JsonObject info = u.info.deepCopy();
        long birthday = id(info, "birthday");
        int age = 0;
        if (birthday > 0) {
            Calendar now = Calendar.getInstance(), born = Calendar.getInstance();
            born.setTimeInMillis(birthday);
            age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
                    - (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
        }
        info.addProperty("age", Math.max(0, age));
        return info;
    }

    private JsonObject loginInfo(User u, String token) {
        return obj("jwtToken", token, "userInfo", userInfo(u));
    }

    /**
     * WeChat's login exchanges the authorization code with WeChat for the account's openid. Here
     * the openid is instead "wx_" plus the first 16 hex digits of the code's MD5, with no call to
     * WeChat. So any non-empty code is accepted, and the same code always maps to the same
     * account.
     */
    private static String openId(String code) {
        if (code.isEmpty()) throw new ApiError("1011", "微信授权码为空");
        return "wx_" + Media.md5Hex(code.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
    }

    private Object wechatLogin(StubServer.Req r, User ignored) {
        String openId = openId(r.str("code"));
        for (User u : users.values()) {
            if (openId.equals(u.openId)) return loginInfo(u, issueToken(u));
        }
        // a new WeChat account has no mobile: the app asks to bind one (bindId), or binds it later
        User u = newUser(null);
        u.openId = openId;
        u.info.addProperty("wechat", openId);
        u.info.addProperty("bindWechat", true);
        return loginInfo(u, issueToken(u));
    }

    private Object bindMobile(StubServer.Req r, User ignored) {
        String mobile = mobile(r);
        // bindId: the id of a WeChat account (its login) or the token of a signed-in user (account and security)
        Long signedIn = tokens.get(r.str("bindId"));
        User pending = users.get(signedIn != null ? signedIn : r.num("bindId", -1));
        if (pending == null || pending.openId == null) throw new ApiError("1012", "绑定信息已失效，请重新授权");
        checkSmsCode(mobile, r.str("code"));
        User owner = findByMobile(mobile);
        if (owner != null && owner != pending) {
            if (owner.openId != null) throw new ApiError("1013", "该手机号已绑定其他微信");
            owner.openId = pending.openId;
            owner.info.addProperty("wechat", pending.openId);
            owner.info.addProperty("bindWechat", true);
            users.remove(pending.uid);
            tokens.values().removeIf(uid -> uid == pending.uid);
            return loginInfo(owner, issueToken(owner));
        }
        pending.info.addProperty("mobile", mobile);
        pending.info.addProperty("bindMobile", true);
        return loginInfo(pending, signedIn != null ? r.str("bindId") : issueToken(pending));
    }

    private Object bindOther(StubServer.Req r, User u) {
        String type = r.str("type");
        if (!type.isEmpty() && !type.equalsIgnoreCase("wechat") && !type.equals("1")) {
            throw new ApiError("1014", "不支持的绑定类型: " + type);
        }
        String openId = openId(r.str("code"));
        for (User other : users.values()) {
            if (other != u && openId.equals(other.openId) && other.info.get("bindMobile").getAsBoolean()) {
                throw new ApiError("1013", "该微信已绑定其他账号");
            }
        }
        u.openId = openId;
        u.info.addProperty("wechat", openId);
        u.info.addProperty("bindWechat", true);
        return loginInfo(u, r.token);
    }

    private Object saveProfile(StubServer.Req r, User u) throws IOException {
        JsonObject j = r.json;
        if (j.has("nickname") && !j.get("nickname").isJsonNull()) {
            String nickname = j.get("nickname").getAsString().trim();
            if (nickname.isEmpty() || nickname.length() > 20) throw new ApiError("1015", "昵称需为1到20个字");
            u.info.addProperty("nickname", nickname);
        }
        if (j.has("avatar") && !j.get("avatar").isJsonNull() && !j.get("avatar").getAsString().isEmpty()) {
            // an uploaded object's key is saved as the URL it is served at
            String avatar = j.get("avatar").getAsString();
            u.info.addProperty("avatar", avatar.matches("(?i)https?://.*") ? avatar : server.oss.url(avatar.replaceFirst("^/+", "")));
        }
        if (j.has("birthday")) {
            long birthday = j.get("birthday").getAsLong();
            if (birthday > System.currentTimeMillis()) throw new ApiError("1016", "生日不能晚于今天");
            u.info.addProperty("birthday", birthday);
        }
        if (j.has("gender")) u.info.addProperty("gender", j.get("gender").getAsInt());
        return userInfo(u);
    }

    private Object saveAddress(StubServer.Req r, User u) {
        String[] required = {"userName", "phone", "province", "city", "county", "address"};
        String[] names = {"收货人", "手机号", "省份", "城市", "区县", "详细地址"};
        for (int i = 0; i < required.length; i++) {
            if (r.str(required[i]).isEmpty()) throw new ApiError("1017", "请填写" + names[i]);
        }
        if (!r.str("phone").matches("1\\d{10}")) throw new ApiError("1001", "请输入正确的手机号");
        long addressId = r.num("addressId", 0);
        JsonObject address = null;
        if (addressId > 0) {
            for (JsonObject a : u.addresses) if (id(a, "id") == addressId) address = a;
            if (address == null) throw new ApiError("1018", "地址不存在");
        } else {
            address = obj("id", nextId++, "userId", u.uid);
            u.addresses.add(address);
        }
        for (String key : required) address.addProperty(key, r.str(key));
        boolean isDefault = r.num("defaultFlag", 0) == 1 || u.addresses.size() == 1;
        if (isDefault) {
            for (JsonObject a : u.addresses) a.addProperty("defaultFlag", 0);
            // the default address is listed first
            u.addresses.remove(address);
            u.addresses.add(0, address);
        }
        address.addProperty("defaultFlag", isDefault ? 1 : 0);
        return address;
    }

    // ------------------------------------------------------------------ goods and courses

    private JsonObject goods(long goodsId) {
        JsonObject g = goods.get(goodsId);
        if (g == null) throw new ApiError("2001", "商品不存在");
        return g;
    }

    private JsonObject course(long courseId) {
        JsonObject c = courses.get(courseId);
        if (c == null) throw new ApiError("2002", "课程不存在");
        return c;
    }

    private JsonObject lesson(long lessonId) {
        JsonObject l = lessons.get(lessonId);
        if (l == null) throw new ApiError("2005", "课时不存在");
        return l;
    }

    private JsonObject goodsOfCourse(long courseId) {
        for (JsonObject g : goods.values()) {
            for (JsonElement c : g.getAsJsonArray("courseIds")) if (c.getAsLong() == courseId) return g;
        }
        throw new ApiError("2001", "商品不存在");
    }

    private List<JsonObject> lessonsOf(long courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lessons.values()) if (id(l, "courseId") == courseId) list.add(l);
        return list;
    }

    private int totalLesson(JsonObject g) {
        int n = 0;
        for (JsonElement c : g.getAsJsonArray("courseIds")) n += lessonsOf(c.getAsLong()).size();
        return n;
    }

    private static boolean isL2(JsonObject g) {
        long type = id(g, "goodsType");
        return type == 4 || type == 5;
    }

    private JsonObject goodsVo(JsonObject g) {
        return obj("goodsId", id(g, "goodsId"), "title", str(g, "title"), "subTitle", str(g, "subTitle"),
                "cover", str(g, "cover"), "price", id(g, "price"), "originPrice", id(g, "originPrice"),
                "tagName", str(g, "tagName"), "goodsType", id(g, "goodsType"), "goodsPlanId", id(g, "goodsPlanId"));
    }

    private JsonArray giftVos(JsonObject g) {
        JsonArray list = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("giftIds")) {
            JsonObject gift = gifts.get(e.getAsLong()).deepCopy();
            gift.addProperty("couponId", 0);
            list.add(gift);
        }
        return list;
    }

    private long courseIdOf(JsonObject g) {
        return g.getAsJsonArray("courseIds").get(0).getAsLong();
    }

    private long firstLessonId(JsonObject g) {
        List<JsonObject> list = lessonsOf(courseIdOf(g));
        return list.isEmpty() ? 0 : id(list.get(0), "lid");
    }

    /** MyPlayInfo */
    private JsonObject myPlayInfo(JsonObject g, User u) {
        return obj("goodsId", id(g, "goodsId"), "courseIdList", g.get("courseIds"), "courseType", id(g, "goodsType"),
                "cover", str(g, "cover"), "title", str(g, "title"), "subTitle", str(g, "subTitle"),
                "studyNum", id(g, "studyNum"), "totalLesson", totalLesson(g), "price", id(g, "price"),
                "buyed", u != null && bought(u, id(g, "goodsId")) != null ? 1 : 0, "auditionType", id(g, "auditionType"),
                "tagName", str(g, "tagName"));
    }

    /** RecommendItemInfo (home item, dataType 2) */
    private JsonObject recommendItem(JsonObject g, User u) {
        JsonObject item = myPlayInfo(g, u);
        item.addProperty("dataType", 2);
        item.addProperty("type", 1);
        item.addProperty("rid", firstLessonId(g));
        item.addProperty("courseId", courseIdOf(g));
        item.addProperty("tagNames", str(g, "tagName"));
        item.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(id(g, "openClassTime"))));
        return item;
    }

    private List<JsonObject> zone(String zone, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) if (zone.equals(str(g, "zone"))) list.add(myPlayInfo(g, u));
        return list;
    }

    private Object home(User u) {
        JsonArray sections = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("home")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            if (s.has("banners")) {
                for (JsonElement b : s.getAsJsonArray("banners")) {
                    JsonObject banner = b.getAsJsonObject().deepCopy();
                    banner.addProperty("dataType", 1);
                    items.add(banner);
                }
            } else if (s.has("goodsIds")) {
                for (JsonElement id : s.getAsJsonArray("goodsIds")) items.add(recommendItem(goods(id.getAsLong()), u));
            } else if ("hotPoet".equals(str(s, "style"))) {
                for (JsonElement p : seed.getAsJsonArray("hotPoets")) {
                    JsonObject poet = p.getAsJsonObject();
                    JsonArray recommend = new JsonArray();
                    for (JsonElement id : poet.getAsJsonArray("goodsIds")) recommend.add(recommendItem(goods(id.getAsLong()), u));
                    items.add(obj("dataType", 3, "name", str(poet, "name"), "cover", str(poet, "cover"), "recommendVoList", recommend));
                }
            }
            sections.add(obj("style", str(s, "style"), "title", str(s, "title"), "jumpUrl", str(s, "jumpUrl"), "items", items));
        }
        return sections;
    }

    /** SegmentInfo list and LessonInfo */
    private JsonObject lessonInfo(JsonObject l, JsonObject g, User u) {
        JsonArray segments = new JsonArray();
        for (JsonElement s : l.getAsJsonArray("segments")) segments.add(s.deepCopy());
        JsonObject state = u == null ? null : u.lessons.get(id(l, "lid"));
        return obj("lid", id(l, "lid"), "title", str(l, "title"), "cover", str(l, "cover"),
                "courseId", id(l, "courseId"), "chapterId", id(l, "chapterId"), "goodsId", id(g, "goodsId"),
                "studyNum", id(l, "studyNum"), "auditionType", id(l, "auditionType"),
                "studyStatus", state != null && state.has("played") ? 1 : 0, "updateStatus", l.has("updateStatus") ? id(l, "updateStatus") : 1,
                "segmentVoList", segments);
    }

    /** CourseInfo */
    private Object courseInfo(StubServer.Req r, User u) {
        JsonObject c = course(r.num("courseId", 0));
        long goodsId = r.num("goodsId", 0);
        JsonObject g = goodsId > 0 ? goods(goodsId) : goodsOfCourse(id(c, "cid"));
        List<JsonObject> list = lessonsOf(id(c, "cid"));
        JsonArray lessonVos = new JsonArray();
        JsonArray chapters = new JsonArray();
        int updated = 0;
        for (JsonObject l : list) {
            lessonVos.add(lessonInfo(l, g, u));
            if (!l.has("updateStatus") || id(l, "updateStatus") == 1) updated++;
        }
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            chapters.add(obj("chapterId", id(ch, "chapterId"), "title", str(ch, "title")));
        }
        return obj("cid", id(c, "cid"), "courseType", id(c, "courseType"), "title", str(c, "title"),
                "subTitle", str(c, "subTitle"), "cover", str(c, "cover"), "smallCover", str(c, "smallCover"),
                "describe", str(c, "describe"), "studyWay", id(c, "studyWay"), "studyNum", id(g, "studyNum"),
                "totalLesson", list.size(), "totalChapter", chapters.size(), "originPrice", id(g, "originPrice"),
                "price", id(g, "price"), "buyed", u != null && bought(u, id(g, "goodsId")) != null ? 1 : 0,
                "goodsId", id(g, "goodsId"), "goodsPlanId", id(g, "goodsPlanId"), "updateLessonNum", updated,
                "tagName", str(g, "tagName"), "updateStatus", id(c, "updateStatus"), "openClassTime", id(g, "openClassTime"),
                "userCouponVoList", usableCoupons(u, id(g, "goodsId")), "goodsGiftVos", giftVos(g), "goodsVo", goodsVo(g),
                "lessonVoList", lessonVos, "userCollectVoList", new JsonArray(), "chapterVoList", chapters);
    }

    /** CourseListItem of an L2 goods */
    private JsonObject courseListItem(JsonObject g, User u) {
        JsonObject c = course(courseIdOf(g));
        JsonObject order = u == null ? null : bought(u, id(g, "goodsId"));
        return obj("goodsId", id(g, "goodsId"), "goodsTitle", str(g, "title"), "title", str(g, "title"),
                "goodsType", id(g, "goodsType"), "courseId", id(c, "cid"), "courseTitle", str(c, "title"),
                "goodsPlanId", id(g, "goodsPlanId"), "openClassTime", id(g, "openClassTime"), "openClassDate", id(g, "openClassTime"),
                "stopSellTime", id(g, "stopSellTime"), "status", order != null ? 1 : 0,
                "orderId", order != null ? str(order, "orderId") : "", "itemId", String.valueOf(id(g, "goodsId")),
                "dataType", 1, "courseType", order != null ? "buyCourse" : "course", "goodsVo", goodsVo(g),
                "userCouponVoList", usableCoupons(u, id(g, "goodsId")), "goodsGiftVos", giftVos(g),
                "userItemEntityVo", obj("image", str(g, "cover"), "title", str(g, "subTitle")),
                "isHideOpenClassTime", false, "isShowAudit", false, "auditStatus", 0);
    }

    private JsonObject l2List(StubServer.Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) if (isL2(g)) list.add(courseListItem(g, u));
        // orderStr: the order ids the list was shown with; bought goods come first
        list.sort((a, b) -> Long.compare(id(b, "status"), id(a, "status")));
        JsonObject page = page(list, r);
        StringBuilder orderIds = new StringBuilder();
        for (JsonObject item : list) {
            if (!str(item, "orderId").isEmpty()) orderIds.append(orderIds.length() > 0 ? "," : "").append(str(item, "orderId"));
        }
        page.add("data", extraInfo(null, orderIds.toString()));
        return page;
    }

    /** The course tab's L2 list: each bought L2 course (dataType 1), then its lessons opened so far */
    private JsonObject myL2List(StubServer.Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject course = null;
        StringBuilder orderIds = new StringBuilder();
        for (JsonObject g : goods.values()) {
            JsonObject order = u == null || !isL2(g) ? null : bought(u, id(g, "goodsId"));
            if (order == null) continue;
            course = course(courseIdOf(g));
            JsonObject row = courseListItem(g, u);
            row.addProperty("lessonId", firstLessonId(g));
            row.addProperty("lessonCover", str(course, "cover"));
            list.add(row);
            for (JsonObject l : lessonsOf(id(course, "cid"))) {
                JsonObject item = (JsonObject) lessonItem(l, u);
                if (id(item, "openClassDate") <= System.currentTimeMillis()) list.add(item);
            }
            orderIds.append(orderIds.length() > 0 ? "," : "").append(str(order, "orderId"));
        }
        if (list.isEmpty()) {
            // none bought yet: the L2 courses on sale (dataType 2, the list shows them to buy)
            for (JsonObject g : goods.values()) if (isL2(g)) list.add(courseListItem(g, u));
            JsonObject page = page(list, r);
            page.add("data", obj("dataType", 2, "l2BgImg", "", "l2LessonBgImg", "", "orderIdStr", ""));
            return page;
        }
        JsonObject page = page(list, r);
        page.add("data", extraInfo(course, orderIds.toString()));
        return page;
    }

    private JsonObject extraInfo(JsonObject course, String orderIds) {
        return obj("dataType", 1, "l2BgImg", course == null ? "" : str(course, "l2BgImg"),
                "l2LessonBgImg", course == null ? "" : str(course, "l2LessonBgImg"), "orderIdStr", orderIds);
    }

    private JsonObject training(JsonObject t) {
        JsonObject item = t.deepCopy();
        long now = System.currentTimeMillis();
        // 1: sign-up has ended (the app shows it closed), 0: open
        item.addProperty("status", now > id(t, "regTimeEnd") ? 1 : 0);
        return item;
    }

    // ------------------------------------------------------------------ coupons and orders

    /** 0 unused, 1 used, 3 expired (the values the coupon screens send and show) */
    private static int couponStatus(JsonObject c) {
        if (c.get("used").getAsBoolean()) return 1;
        return id(c, "expireDate") < System.currentTimeMillis() ? 3 : 0;
    }

    private static JsonObject couponItem(JsonObject c) {
        JsonObject item = c.deepCopy();
        item.remove("used");
        item.addProperty("status", couponStatus(c));
        return item;
    }

    private JsonArray usableCoupons(User u, long goodsId) {
        JsonArray list = new JsonArray();
        if (u == null || id(goods(goodsId), "price") <= 0) return list;
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (couponStatus(c) == 0 && (id(c, "goodsId") == 0 || id(c, "goodsId") == goodsId)) usable.add(c);
        }
        usable.sort((a, b) -> Long.compare(id(b, "discountAmount"), id(a, "discountAmount")));
        for (JsonObject c : usable) list.add(couponItem(c));
        return list;
    }

    private JsonObject bought(User u, long goodsId) {
        for (JsonObject o : orders.values()) {
            if (id(o, "userId") == u.uid && id(o, "goodsId") == goodsId && id(o, "status") == 2) return o;
        }
        return null;
    }

    private JsonObject order(User u, String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || id(o, "userId") != u.uid) throw new ApiError("2003", "订单不存在");
        return o;
    }

    /** CreateOrderInfo */
    private Object createOrder(StubServer.Req r, User u) {
        JsonObject g = goods(r.num("goodsId", 0));
        long goodsId = id(g, "goodsId");
        if (bought(u, goodsId) != null) throw new ApiError("30002", "已购买该课程");
        if (id(g, "stopSellTime") < System.currentTimeMillis()) throw new ApiError("2006", "该课程已停售");
        long price = id(g, "price");
        long discount = 0;
        long couponId = r.num("couponId", 0);
        if (couponId > 0) {
            JsonObject coupon = null;
            for (JsonElement c : usableCoupons(u, goodsId)) if (id(c, "couponId") == couponId) coupon = c.getAsJsonObject();
            if (coupon == null) throw new ApiError("2007", "优惠券不可用");
            discount = Math.min(price, id(coupon, "discountAmount"));
        }
        long amount = price - discount;
        if (r.params.containsKey("amount") && Math.abs(r.num("amount", amount) - amount) > 0) {
            throw new ApiError("2008", "订单金额有误，请刷新后重试");
        }
        JsonObject address = null;
        boolean physical = false;
        for (JsonElement gift : giftVos(g)) physical |= id(gift, "dataType") == 1;
        if (physical) {
            long addressId = r.json.has("addressVo") && r.json.get("addressVo").isJsonObject() ? id(r.json.get("addressVo"), "id") : 0;
            for (JsonObject a : u.addresses) if (id(a, "id") == addressId) address = a;
            if (address == null) throw new ApiError("2009", "请填写收货地址");
        }
        String orderId = String.valueOf(System.currentTimeMillis()) + (nextId++);
        long now = System.currentTimeMillis();
        // nothing to pay: the order is done at once; otherwise it waits for a payment that never comes here
        JsonObject o = obj("orderId", orderId, "userId", u.uid, "goodsId", goodsId, "goodsPlanId", id(g, "goodsPlanId"),
                "title", str(g, "title"), "subTitle", str(g, "subTitle"), "totalFee", price, "amount", amount,
                "couponId", couponId, "channel", r.num("channel", 0), "device", r.num("device", 1),
                "tradeType", r.num("tradeType", 1), "status", amount == 0 ? 2 : 1, "createTime", now,
                "payTime", amount == 0 ? now : 0, "addressVo", address == null ? JsonNull.INSTANCE : address.deepCopy());
        orders.put(orderId, o);
        // No payment notice ever arrives in this stub. An order with something left to pay
        // therefore stays at status 1, and its coupon is never marked used; only a zero-amount
        // order completes and uses its coupon here.
        if (amount == 0 && couponId > 0) useCoupon(u, couponId);
        return o;
    }

    private void useCoupon(User u, long couponId) {
        for (JsonObject c : u.coupons) if (id(c, "couponId") == couponId) c.addProperty("used", true);
    }

    /** The parameters a payment SDK would take; the payment itself never happens here. */
    private Object payParams(JsonObject order, int channel) {
        if (id(order, "status") != 1) throw new ApiError("2010", "订单状态不可支付");
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("channel", channel);
        if (channel == 1) {
            // WeChat Pay signs the sorted key=value pairs with the merchant key. This sign is
            // instead the uppercase MD5 of this JSON text followed by the order id. appid and
            // partnerid are fixed names, and prepayid is "stub" plus a random hex value.
            JsonObject wx = obj("appid", "stub-wx-app", "partnerid", "stub-partner", "prepayid", "stub" + nonce,
                    "noncestr", nonce, "timestamp", timestamp, "package", "Sign=WXPay");
            wx.addProperty("sign", Media.md5Hex((wx.toString() + str(order, "orderId")).getBytes(StandardCharsets.UTF_8)).toUpperCase());
            return wx.toString();
        } else if (channel == 2) {
            String biz = StubServer.GSON.toJson(obj("out_trade_no", str(order, "orderId"), "total_amount",
                    String.format("%.2f", id(order, "amount") / 100d), "subject", str(order, "title")));
            // Alipay's order string is signed with an RSA key over sorted, URL-encoded parameters
            // and names its sign_type. This one has no sign_type, leaves biz_content unencoded,
            // and takes as its sign the MD5 of the raw string.
            String params = "app_id=stub-alipay-app&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + timestamp;
            return params + "&sign=" + Media.md5Hex(params.getBytes(StandardCharsets.UTF_8));
        }
        throw new ApiError("2011", "不支持的支付方式");
    }

    private Object orderList(StubServer.Req r, User u) {
        int status = (int) r.num("status", 0);
        boolean l2Only = r.num("l2Flag", 0) == 1;
        List<JsonObject> list = new ArrayList<>();
        String orderIds = "";
        for (JsonObject o : orders.values()) {
            if (id(o, "userId") != u.uid || id(o, "status") != 2) continue;
            JsonObject g = goods(id(o, "goodsId"));
            if (l2Only && !isL2(g)) continue;
            if (status > 0 && studyState(u, g) != status) continue;
            list.add(courseListItem(g, u));
            orderIds += (orderIds.isEmpty() ? "" : ",") + str(o, "orderId");
        }
        JsonObject page = page(list, r);
        page.add("data", extraInfo(null, orderIds));
        return page;
    }

    /** 1 bought not started, 2 bought not finished, 3 finished */
    private int studyState(User u, JsonObject g) {
        if (id(g, "openClassTime") > System.currentTimeMillis()) return 1;
        for (JsonObject l : lessonsOf(courseIdOf(g))) {
            JsonObject state = u.lessons.get(id(l, "lid"));
            if (state == null || !state.has("finished")) return 2;
        }
        return 3;
    }

    /** MyBoughtInfo */
    private Object boughtHistory(StubServer.Req r, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (id(o, "userId") != u.uid || id(o, "status") != 2) continue;
            JsonObject g = goods(id(o, "goodsId"));
            list.add(0, obj("goodsId", id(g, "goodsId"), "title", str(g, "title"), "cover", str(g, "cover"),
                    "courseIdList", g.get("courseIds"), "courseType", id(g, "goodsType"), "payTime", id(o, "payTime"),
                    "totalLesson", totalLesson(g), "orderId", str(o, "orderId")));
        }
        return page(list, r);
    }

    /** CreateChargeInfo */
    private Object recharge(StubServer.Req r, User u) {
        long amount = r.num("amount", 0);
        if (amount <= 0) throw new ApiError("2012", "充值金额有误");
        String orderId = "R" + System.currentTimeMillis() + (nextId++);
        JsonObject recharge = obj("orderId", orderId, "userId", u.uid, "title", r.str("title").isEmpty() ? amount + "学贝" : r.str("title"),
                "amount", amount, "totalFee", r.num("totalFee", amount), "channel", r.num("channel", 0),
                "device", r.num("device", 1), "tradeType", r.num("tradeType", 1), "status", 1, "balance", u.balance,
                "createTime", System.currentTimeMillis());
        // A recharge is only recorded: it stays at status 1, and nothing here ever adds its amount
        // to balance. A real wallet credits the balance once the payment is confirmed.
        recharges.put(orderId, recharge);
        return recharge;
    }

    // ------------------------------------------------------------------ learning

    private JsonObject lessonState(User u, long lessonId) {
        return u.lessons.computeIfAbsent(lessonId, k -> obj("finishedSegments", new JsonArray(), "answers", new JsonObject()));
    }

    /** CourseSelectItem: the L2 courses the user has */
    private Object scheduleCourses(StubServer.Req r, User u) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods.values()) {
            if (!isL2(g) || bought(u, id(g, "goodsId")) == null) continue;
            JsonObject c = course(courseIdOf(g));
            list.add(obj("cid", id(c, "cid"), "goodsPlanId", id(g, "goodsPlanId"), "title", str(c, "title")));
        }
        return list;
    }

    private long openDate(JsonObject g, JsonObject l, int index) {
        long week = l.has("week") ? id(l, "week") : 1;
        return id(g, "openClassTime") + (week - 1) * 7 * DAY + index * 2 * DAY;
    }

    private String bundleUrl(JsonObject l) {
        return l.has("bundle") ? server.baseUrl() + "/bundles/" + str(l, "bundle") + ".zip" : "";
    }

    private String bundleMd5(JsonObject l) {
        return l.has("bundle") ? bundleMd5.getOrDefault(str(l, "bundle"), "") : "";
    }

    private int grade(User u, long lessonId) {
        JsonObject state = u.lessons.get(lessonId);
        if (state == null) return 0;
        JsonObject answers = state.getAsJsonObject("answers");
        if (answers.size() == 0) return 0;
        long sum = 0;
        for (Map.Entry<String, JsonElement> a : answers.entrySet()) sum += id(a.getValue(), "star");
        return (int) Math.round(sum / (double) answers.size());
    }

    /** BaseDataList of CourseTableGroupItem (one per chapter), with ExtraInfo under data */
    private Object schedule(StubServer.Req r, User u) {
        JsonObject c = course(r.num("courseId", 0));
        JsonObject g = goodsOfCourse(id(c, "cid"));
        JsonObject order = bought(u, id(g, "goodsId"));
        List<JsonObject> groups = new ArrayList<>();
        int index = 0;
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject();
                long open = openDate(g, l, index++);
                JsonObject state = u.lessons.get(id(l, "lid"));
                items.add(obj("layoutStyle", 1, "goodsId", id(g, "goodsId"), "goodsType", id(g, "goodsType"),
                        "goodsPlanId", id(g, "goodsPlanId"), "lessonId", id(l, "lid"), "lessonTitle", str(l, "title"),
                        "lessonSubTitle", str(l, "subTitle"), "chapterId", id(ch, "chapterId"), "openClassDate", open,
                        "week", l.has("week") ? id(l, "week") : 1, "auditStatus", state != null && state.has("finished") ? 1 : 0,
                        "lock", order == null || open > System.currentTimeMillis() ? 1 : 0, "grade", grade(u, id(l, "lid")),
                        "segmentFile", bundleUrl(l), "segmengtFildMD5", bundleMd5(l), "lessonCover", str(l, "cover")));
            }
            groups.add(obj("title", str(ch, "title"), "l2LessonVoList", items));
        }
        JsonObject page = page(groups, r);
        page.add("data", extraInfo(c, order == null ? "" : str(order, "orderId")));
        return page;
    }

    /** CourseListItem of one lesson */
    private Object lessonItem(JsonObject l, User u) {
        JsonObject g = goodsOfCourse(id(l, "courseId"));
        List<JsonObject> all = lessonsOf(id(l, "courseId"));
        JsonObject state = u.lessons.get(id(l, "lid"));
        return obj("lessonId", id(l, "lid"), "lessonTitle", str(l, "title"), "lessonSubTitle", str(l, "subTitle"),
                "lessonCover", str(l, "cover"), "chapterId", id(l, "chapterId"), "chapterTitle", str(l, "chapterTitle"),
                "courseId", id(l, "courseId"), "goodsId", id(g, "goodsId"), "goodsType", id(g, "goodsType"),
                "goodsPlanId", id(g, "goodsPlanId"), "week", l.has("week") ? id(l, "week") : 1,
                "openClassDate", openDate(g, l, all.indexOf(l)), "segmentFile", bundleUrl(l), "segmengtFildMD5", bundleMd5(l),
                "grade", grade(u, id(l, "lid")), "auditStatus", state != null && state.has("finished") ? 1 : 0,
                "status", bought(u, id(g, "goodsId")) != null ? 1 : 0, "title", str(g, "title"));
    }

    private Object finishSegment(StubServer.Req r, User u) {
        JsonObject l = lesson(r.num("lessonId", 0));
        JsonObject state = lessonState(u, id(l, "lid"));
        long segmentId = r.num("segmentId", 0);
        JsonArray finished = state.getAsJsonArray("finishedSegments");
        JsonObject done = null;
        for (JsonElement e : finished) if (id(e, "segmentId") == segmentId) done = e.getAsJsonObject();
        if (done == null) {
            done = obj("segmentId", segmentId);
            finished.add(done);
        }
        done.addProperty("finishTime", r.str("finishTime"));
        done.addProperty("lessonPackageVersion", r.str("lessonPackageVersion"));
        if (r.json.has("isFinishLesson") && r.json.get("isFinishLesson").getAsBoolean()
                || r.json.has("finishLesson") && r.json.get("finishLesson").getAsBoolean()) {
            state.addProperty("finished", System.currentTimeMillis());
        }
        return null;
    }

    /** Stores the answer of one question with its score (star). */
    private Object answerQuestion(StubServer.Req r, User u) {
        JsonObject l = lesson(r.num("lessonId", 0));
        JsonObject detail = r.json.has("detail") && r.json.get("detail").isJsonObject() ? r.json.getAsJsonObject("detail") : new JsonObject();
        long questionId = detail.has("questionId") ? detail.get("questionId").getAsLong() : 0;
        if (questionId <= 0) throw new ApiError("2013", "缺少题目");
        JsonObject answer = detail.deepCopy();
        answer.addProperty("segmentId", r.num("segmentId", 0));
        answer.addProperty("image", r.str("image"));
        answer.addProperty("time", System.currentTimeMillis());
        if (!answer.has("star")) answer.addProperty("star", 0);
        JsonObject state = lessonState(u, id(l, "lid"));
        state.getAsJsonObject("answers").add(String.valueOf(questionId), answer);
        return obj("questionId", questionId, "star", id(answer, "star"), "grade", grade(u, id(l, "lid")));
    }

    private Object playReport(StubServer.Req r, User u) {
        long lessonId = r.num("lessonId", 0);
        JsonObject l = lesson(lessonId);
        long goodsId = r.num("goodsId", 0);
        JsonObject g = goodsId > 0 ? goods(goodsId) : goodsOfCourse(id(l, "courseId"));
        JsonObject state = lessonState(u, lessonId);
        if (!state.has("played")) {
            state.addProperty("played", System.currentTimeMillis());
            l.addProperty("studyNum", id(l, "studyNum") + 1);
            if (u.history.keySet().stream().noneMatch(k -> k == id(g, "goodsId"))) {
                g.addProperty("studyNum", id(g, "studyNum") + 1);
            }
        }
        state.addProperty("lastStatus", r.num("status", 0));
        state.addProperty("segmentId", r.num("segmentId", 0));
        u.history.remove(id(g, "goodsId"));
        u.history.put(id(g, "goodsId"), obj("goodsId", id(g, "goodsId"), "lessonId", lessonId,
                "studyTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        return null;
    }

    // ------------------------------------------------------------------ pages and files

    Page page(String path, StubServer.Req r) throws IOException {
        if (files.containsKey(path)) return new Page(Media.contentType(path), files.get(path));
        if (path.startsWith("/media/") && !path.contains("..")) {
            File f = new File(server.root, path.substring(1));
            return f.isFile() ? new Page(Media.contentType(f.getName()), Files.readAllBytes(f.toPath())) : null;
        }
        if (path.startsWith("/help/") && !path.contains("..")) {
            String name = path.substring("/help/".length());
            File f = new File(server.root, "pages/help/" + (name.endsWith(".html") ? name : name + ".html"));
            return f.isFile() ? new Page("text/html;charset=utf-8", Files.readAllBytes(f.toPath())) : null;
        }
        switch (path) {
            case "/l2/course/index.html": {
                JsonObject g = goods.get(r.num("goodsId", 0));
                if (g == null) return html("课程详情", "<p>课程不存在</p>");
                JsonObject c = course(courseIdOf(g));
                return html(str(g, "title"), "<p>" + esc(str(g, "subTitle")) + "</p><p>价格：" + yuan(id(g, "price"))
                        + " 元（原价 " + yuan(id(g, "originPrice")) + " 元）</p><p>共 " + totalLesson(g) + " 节，"
                        + id(g, "studyNum") + " 人在学</p>" + str(c, "describe"));
            }
            case "/l2/paysuccess/index.html": {
                JsonObject o = orders.get(r.str("orderId"));
                if (o == null) return html("购买结果", "<p>订单不存在</p>");
                return html(id(o, "status") == 2 ? "购买成功" : "等待支付", "<p>" + esc(str(o, "title")) + "</p><p>订单号："
                        + esc(str(o, "orderId")) + "</p><p>实付：" + yuan(id(o, "amount")) + " 元</p>");
            }
            case "/l2/report/index.html": {
                User u = users.get(r.num("userId", 0));
                JsonObject l = lessons.get(r.num("lessonId", 0));
                if (u == null || l == null) return html("学习报告", "<p>暂无学习记录</p>");
                StringBuilder body = new StringBuilder("<p>" + esc(str(l, "title")) + "</p><p>" + esc(str(u.info, "nickname"))
                        + " 的得分：" + grade(u, id(l, "lid")) + " 星</p><ul>");
                JsonObject state = u.lessons.get(id(l, "lid"));
                if (state != null) {
                    for (Map.Entry<String, JsonElement> a : state.getAsJsonObject("answers").entrySet()) {
                        body.append("<li>第 ").append(esc(a.getKey())).append(" 题：").append(id(a.getValue(), "star")).append(" 星</li>");
                    }
                }
                return html("学习报告", body.append("</ul>").toString());
            }
            default:
                return null;
        }
    }

    private Page html(String title, String body) throws IOException {
        String template = new String(Files.readAllBytes(new File(server.root, "pages/template.html").toPath()), StandardCharsets.UTF_8);
        return new Page("text/html;charset=utf-8", template.replace("{{title}}", esc(title)).replace("{{body}}", body)
                .getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    /** PaginationRespData / BaseDataList: list, haveNext, total. currentPage counts from 1. */
    private static JsonObject page(List<JsonObject> all, StubServer.Req r) {
        int size = (int) Math.max(1, r.num("pageSize", 20));
        int pageNo = (int) Math.max(1, r.num("currentPage", 1));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) list.add(o);
        return obj("list", list, "haveNext", to < all.size() ? 1 : 0, "total", all.size());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static long id(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String yuan(long fen) {
        return new java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
