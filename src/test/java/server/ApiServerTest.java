/*
 * Plain JUnit test, without Robolectric, that calls the in-process ApiServer over
 * HttpURLConnection. start builds the base URL once, and call sends each request, adding the token
 * header and a content type chosen from the body, then parses the JSON answer. The single test
 * walks the sign-in in order. An empty phone is refused, a slider position is solved, and the code
 * is read back from UserApi. A wrong code is refused and the right one yields a token, which then
 * opens the profile. An altered token is refused, and so is a second use of the same code.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The server's sign-in rules that the app's sign-in job rests on, through plain HTTP. */
public class ApiServerTest {
    private static String app;

    @BeforeClass
    public static void start() {
        // The value returned by ApiServer.start, followed by ApiServer.APP, is the prefix of every
        // path passed to call.
        app = ApiServer.start() + ApiServer.APP;
    }

    @Test
    public void signInNeedsTheCodeSentAndAKnownToken() throws Exception {
        String phone = "13911112222";
        // An empty phone is refused with its own message even though the body carries no slider
        // position.
        assertEquals("手机号不能为空", call("POST", "/user/v_718/getVerify", "{\"phone\":\"\",\"source\":\"1\"}", null).get("message").getAsString());

        // Reads the slider's target x from the image endpoint and sends it back with y 0, which
        // the server accepts before sending a code.
        int x = call("GET", "/get/verification/imageJson?type=1", null, null).getAsJsonObject("data").get("x").getAsInt();
        String slid = "{\"phone\":\"" + phone + "\",\"source\":\"1\",\"x\":" + x + ",\"y\":0}";
        assertEquals("200", call("POST", "/user/v_718/getVerify", slid, null).get("status").getAsString());
        // UserApi.sentCode gives the code the server generated for this phone, so the test can
        // read it directly.
        String code = UserApi.sentCode(phone);
        // Adds one and wraps at a million so the wrong code always differs: 123456 gives 123457,
        // and 999999 gives 0.
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 1000000);
        JsonObject refused = call("POST", "/user/v_718/registAppUser724", "phone=" + phone + "&verifyCode=" + wrong + "&loginSource=1", null);
        assertEquals("验证码错误", refused.get("message").getAsString());

        JsonObject signedIn = call("POST", "/user/v_718/registAppUser724", "phone=" + phone + "&verifyCode=" + code + "&loginSource=1", null);
        String token = signedIn.getAsJsonObject("data").get("token").getAsString();
        assertEquals(phone, call("GET", "/userPersonal/userPersonal", null, token).getAsJsonObject("data").get("phone").getAsString());
        // Appending one character makes the token unknown, which the server answers with status
        // 401 in the body.
        assertEquals("401", call("GET", "/userPersonal/userPersonal", null, token + "x").get("status").getAsString());
        // A code is good for one sign-in.
        assertEquals("400", call("POST", "/user/v_718/registAppUser724", "phone=" + phone + "&verifyCode=" + code + "&loginSource=1", null).get("status").getAsString());
    }

    /**
     * Sends one request to the app path, with the token header only when a token is given and a
     * body only when one is given.
     */
    private static JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            // A body starting with "{" is sent as JSON and anything else as a form, as in the
            // registAppUser724 calls with phone, verifyCode and loginSource.
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an HTTP error status, so the test sees a refusal only through
        // the status field of the JSON body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
