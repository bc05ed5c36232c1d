/*
 * Part of the API server stand-in: sign-in and account (app/network/UrlConfig.kt /user/..., /userPersonal/...,
 * /policy/..., /get/verification/imageJson) and the newest app version (/other/getUpgradeVersionInfo, the
 * seed's upgradeVersion). Keeps users, passwords, tokens, the SMS codes it sends, the image codes and slider
 * puzzles it shows, in memory while the server runs. Sent SMS codes are printed and can be read
 * with sentCode(phone), since no SMS leaves this machine.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.ok;

public final class UserApi {
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** How far the slider may stop from the puzzle's gap, in pixels. */
    static final int PUZZLE_TOLERANCE = 10;
    private static final String[] PRIVATE = {"password", "openId", "policyAssent"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>(); // phone -> code, sent at
    private static final Map<String, String> IMAGE_CODES = new ConcurrentHashMap<>();
    private static volatile int[] puzzle; // x, y of the last puzzle shown, until it is tried
    private static long lastId; // the highest id given, so that no new account takes a closed one's

    static void register() {
        for (JsonElement u : ApiServer.seed().getAsJsonArray("users")) addUser(u.getAsJsonObject());
        ApiServer.route(APP + "/get/verification/imageJson", r -> puzzle());
        ApiServer.route(APP + "/user/v_718/getVerify", UserApi::getVerify);
        ApiServer.route(APP + "/user/v_718/verifyFindPasswordCode", r -> {
            String error = checkCode(r.param("phone"), r.param("code"), false);
            return error != null ? fail("400", error) : ok("", "验证成功");
        });
        ApiServer.route(APP + "/user/v_718/findPasswordByPhone", UserApi::findPassword);
        ApiServer.route(APP + "/user/v_718/registAppUser724", r -> "2".equals(r.param("loginSource"))
                ? carrierLogin(r.param("rongLianToken"))
                : codeLogin(r.param("phone"), r.param("verifyCode"), ""));
        ApiServer.route(APP + "/user/v_718/userPasswordLogin", UserApi::passwordLogin);
        ApiServer.route(APP + "/user/verifyImgCode", UserApi::imageCode);
        ApiServer.route(APP + "/user/getVerify", UserApi::oldVerify);
        ApiServer.route(APP + "/user/registAppUser", r -> codeLogin(r.param("phone"), r.param("verifyCode"), r.param("openId")));
        ApiServer.route(APP + "/user/wxAppLogin", UserApi::wxLogin);
        ApiServer.route(APP + "/userPersonal/userPersonal", r -> {
            JsonObject u = user(r);
            return u == null ? expired() : ok(profile(u));
        });
        ApiServer.route(APP + "/userPersonal/appLogout", r -> {
            // also the session of an account just closed, which the app ends after closing it
            if (TOKENS.remove(token(r)) == null) return expired();
            return ok("", "退出成功");
        });
        ApiServer.route(APP + "/user/v_718/updateInterUserPass", r -> {
            JsonObject u = user(r);
            if (u == null) return expired();
            if (r.param("password").isEmpty()) return fail("400", "密码不能为空");
            u.addProperty("password", r.param("password"));
            return ok("", "密码设置成功");
        });
        ApiServer.route(APP + "/policy/check", r -> {
            JsonObject u = user(r);
            return u == null ? expired() : ok(!u.get("policyAssent").getAsBoolean());
        });
        ApiServer.route(APP + "/other/getUpgradeVersionInfo", r -> ok(ApiServer.seed().get("upgradeVersion")));
        ApiServer.route(APP + "/policy/assent", r -> {
            JsonObject u = user(r);
            if (u == null) return expired();
            u.addProperty("policyAssent", true);
            return ok("", "已同意用户协议和隐私政策");
        });
    }

    /** The signed-in user of a request (by its token), or null. */
    public static JsonObject user(ApiServer.Request r) {
        String phone = TOKENS.get(token(r));
        return phone == null ? null : USERS.get(phone);
    }

    /** The answer to a request whose token is missing or unknown. */
    public static Map<String, Object> expired() {
        return fail("401", "用户登陆已经过期，请重新登陆");
    }

    /** The last SMS code sent to phone (what the user would read on the phone), or null. */
    public static String sentCode(String phone) {
        String[] c = CODES.get(phone);
        return c == null ? null : c[0];
    }

    /** Where the gap of the slider puzzle shown last lies (x, y: what the user sees on the picture), or null. */
    public static int[] shownPuzzle() {
        return puzzle;
    }

    /** The image code last shown for phone (what the user reads on the picture), or null. */
    public static String shownImageCode(String phone) {
        return IMAGE_CODES.get(phone);
    }

    static String token(ApiServer.Request r) {
        String t = r.header("token", "x-access-token", "authorization");
        return t.isEmpty() ? r.param("token") : t;
    }

    private static Object getVerify(ApiServer.Request r) {
        String phone = r.param("phone");
        String error = checkPhone(phone);
        if (error == null && "2".equals(r.param("source")) && !USERS.containsKey(phone)) error = "该手机号未注册";
        int[] shown = puzzle;
        puzzle = null;
        if (error == null && (shown == null || Math.abs(r.intParam("x", -1000) - shown[0]) > PUZZLE_TOLERANCE))
            error = "验证失败，请控制拼图块对齐缺口";
        return error != null ? fail("400", error) : sendCode(phone, 6);
    }

    /** The WeChat phone-binding screen's code (user/login/LoginActivity), which takes 4 digits. */
    private static Object oldVerify(ApiServer.Request r) {
        String phone = r.param("phone");
        String error = checkPhone(phone);
        if (error == null && r.param("imgVerifyCode").isEmpty()) error = "图形验证码不能为空";
        if (error == null && !r.param("imgVerifyCode").equals(IMAGE_CODES.remove(phone))) error = "图形验证码错误";
        return error != null ? fail("400", error) : sendCode(phone, 4);
    }

    private static Object sendCode(String phone, int digits) {
        String code = String.format("%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits)));
        CODES.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[server] SMS to " + phone + ": " + code);
        return ok("", "验证码发送成功");
    }

    private static Object codeLogin(String phone, String code, String openId) {
        String error = checkCode(phone, code, true);
        if (error != null) return fail("400", error);
        JsonObject u = USERS.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            u = addUser(u);
        }
        if (!openId.isEmpty()) u.addProperty("openId", openId);
        return ok(signIn(u), "登录成功");
    }

    /**
     * One-key sign-in: the carrier's token names the device's number (the carrier stand-in hands the SIM's
     * line number on as the token), so it signs that number in as a code sign-in would.
     */
    private static Object carrierLogin(String token) {
        if (checkPhone(token) != null) return fail("400", "本机号码认证失败，请使用验证码登录");
        JsonObject u = USERS.get(token);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", token);
            u.addProperty("nickName", "用户" + token.substring(token.length() - 4));
            u = addUser(u);
        }
        return ok(signIn(u), "登录成功");
    }

    /** Drops a closed account; its session ends as the app then signs out (appLogout). */
    static void remove(JsonObject u) {
        String phone = u.get("phone").getAsString();
        USERS.remove(phone);
    }

    private static Object passwordLogin(ApiServer.Request r) {
        String phone = r.param("phone"), password = r.param("password");
        String error = checkPhone(phone);
        if (error == null && password.isEmpty()) error = "密码不能为空";
        JsonObject u = USERS.get(phone);
        if (error == null && u == null) error = "该手机号未注册";
        if (error == null && !password.equals(u.get("password").getAsString())) error = "账号或密码错误";
        return error != null ? fail("400", error) : ok(signIn(u).get("token"), "登录成功");
    }

    private static Object findPassword(ApiServer.Request r) {
        String phone = r.param("phone");
        if (r.param("password").isEmpty()) return fail("400", "密码不能为空");
        String error = checkCode(phone, r.param("code"), true);
        if (error == null && !USERS.containsKey(phone)) error = "该手机号未注册";
        if (error != null) return fail("400", error);
        USERS.get(phone).addProperty("password", r.param("password"));
        return ok("", "密码修改成功");
    }

    private static Object wxLogin(ApiServer.Request r) {
        String openId = r.param("openId");
        if (openId.isEmpty()) return fail("400", "微信授权信息为空");
        for (JsonObject u : USERS.values())
            if (openId.equals(u.get("openId").getAsString())) return ok(signIn(u), "登录成功");
        // Not bound yet: no token, and the app asks for the phone number to bind.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", "");
        return ok(data, "请绑定手机号");
    }

    /** The picture of a new 4-digit image code for the phone of the request. */
    private static Object imageCode(ApiServer.Request r) {
        String phone = r.param("phone");
        if (checkPhone(phone) != null) return fail("400", checkPhone(phone));
        String code = String.format("%04d", RANDOM.nextInt(10000));
        IMAGE_CODES.put(phone, code);
        return new Png(100, 40, 0xeeeeee).digits(code, 14, 8, 5, 0x3355aa).bytes();
    }

    /** A new slider puzzle: a background with a gap at x, y and the piece that fills it. */
    private static Object puzzle() {
        int x = 60 + RANDOM.nextInt(180), y = 10 + RANDOM.nextInt(90), size = 40;
        puzzle = new int[]{x, y};
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shadeImage", Base64.getEncoder().encodeToString(
                new Png(300, 150, 0x88bbdd).fill(x, y, size, size, 0x445566).bytes()));
        data.put("cutoutImage", Base64.getEncoder().encodeToString(new Png(size, size, 0xffcc33).bytes()));
        data.put("x", x);
        data.put("y", y);
        return ok(data);
    }

    private static String checkPhone(String phone) {
        if (phone.isEmpty()) return "手机号不能为空";
        return phone.matches("1\\d{10}") ? null : "手机号格式不正确";
    }

    /** null if code is the one last sent to phone and still valid (then used up when consume), else the error. */
    static String checkCode(String phone, String code, boolean consume) {
        String error = checkPhone(phone);
        if (error != null) return error;
        if (code.isEmpty()) return "验证码不能为空";
        String[] sent = CODES.get(phone);
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) return "验证码已失效，请重新获取";
        if (!sent[0].equals(code)) return "验证码错误";
        if (consume) CODES.remove(phone);
        return null;
    }

    /** A new token for u, in the shape of LoginBeanData. */
    private static Map<String, Object> signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, u.get("phone").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isAuth", u.get("isAudit").getAsBoolean() ? 1 : 0);
        data.put("token", token);
        data.put("isComplete", u.get("fullName").getAsString().isEmpty() ? 0 : 1);
        data.put("flag", !u.get("password").getAsString().isEmpty());
        return data;
    }

    /** Fills the fields a seed or new user lacks from seed.json's userTemplate, gives it an id no account has had and keeps it. */
    private static synchronized JsonObject addUser(JsonObject fields) {
        JsonObject u = ApiServer.seed().getAsJsonObject("userTemplate").deepCopy();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) u.add(e.getKey(), e.getValue());
        if (u.get("id").getAsLong() == 0) u.add("id", new JsonPrimitive(lastId + 1));
        lastId = Math.max(lastId, u.get("id").getAsLong());
        USERS.put(u.get("phone").getAsString(), u);
        return u;
    }

    /** The user's profile in the shape of UserPersonalData. */
    private static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        for (String k : PRIVATE) p.remove(k);
        return p;
    }
}
