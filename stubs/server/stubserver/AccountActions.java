package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Account actions, in memory: the SMS gateway (keeps the last code sent to each phone so that a
 * run or a test can read it), registration by request key, and the user name check over the
 * registered names.
 */
public class AccountActions {
    private static volatile AccountActions current;
    /** Last code sent, per phone. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Registered accounts, per phone. */
    final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** The code the gateway of the running server last sent to the phone, or null. */
    public static String smsCode(String phone) {
        return current.smsCodes.get(phone);
    }

    /** Reads a request key back: the app sends its JSON as URL-safe Base64 of the UTF-8 text. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> readKey(String key) {
        String json = new String(Base64.getUrlDecoder().decode(key), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, Map.class);
    }

    private boolean nameTaken(String name) {
        for (Map<String, Object> account : accounts.values()) {
            if (name.equals(account.get("name"))) {
                return true;
            }
        }
        return false;
    }

    static void register(StubServer server) {
        AccountActions actions = new AccountActions();
        current = actions;
        server.on("sms/send_sms_code", request -> {
            Object phone = readKey(request.param("data")).get("phone");
            if (phone == null || phone.toString().isEmpty()) {
                return StubServer.result(false, "请输入手机号");
            }
            actions.smsCodes.put(phone.toString(), String.format("%06d", actions.random.nextInt(1000000)));
            return StubServer.result(true, "验证码已发送");
        });
        server.on("c/regist_auto_new", request -> {
            Map<String, Object> data = readKey(request.param("key"));
            // The app sends the phone as typed; the gateway was asked with it trimmed.
            String phone = String.valueOf(data.get("phone")).trim();
            String code = actions.smsCodes.get(phone);
            if (code == null || !code.equals(data.get("sms_code"))) {
                return StubServer.result(false, "验证码错误");
            }
            if (actions.accounts.containsKey(phone)) {
                return StubServer.result(false, "该手机号已注册");
            }
            Map<String, Object> account = StubServer.result(true, "注册成功");
            account.put("uid", String.valueOf(10000 + actions.accounts.size()));
            account.put("sid", UUID.randomUUID().toString());
            account.put("name", data.get("name"));
            account.put("phone", phone);
            actions.accounts.put(phone, account);
            return account;
        });
        server.on("api.community-service.example/ibuger_service/c/check_user_name.jsp", request -> {
            boolean taken = actions.nameTaken(request.param("user_name"));
            return StubServer.result(!taken, taken ? "该用户名已经被使用了" : "用户名可用");
        });
    }
}
