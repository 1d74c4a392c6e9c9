package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stub of the community-creation backend: the English-name check, community creation, switching
 * to an app and logging in with a request key. Admin accounts (uid, session, hashed password) and
 * communities are kept in memory; the app's own community "netcraftresidence" exists from the
 * start. Admins are added by a test's own call (admin registration is https and is not served).
 */
public class CommunityActions {
    private static final String HOST = "api.community-service.example/ibuger_service/app_template/";
    private static final String TAKEN = "该英文名已被使用";
    private static final Map<StubServer, CommunityActions> BY_SERVER = new WeakHashMap<>();

    static class Admin {
        String uid, sessionId, name, passwordHash;
    }

    static class App {
        String appKind, enName, chName, desc, logo, secretKey;
        final Set<String> members = ConcurrentHashMap.newKeySet();
    }

    final Map<String, Admin> admins = new ConcurrentHashMap<>();
    /** Communities by app kind. */
    final Map<String, App> apps = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        CommunityActions community = new CommunityActions();
        community.addApp("netcraftresidence", "网工社区", "", "");
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, community);
        }
        server.on(HOST + "check_app_enname.jsp", community::checkEnName);
        server.on(HOST + "create_app.jsp", community::create);
        server.on("souldownload/switch_app", community::switchApp);
        server.on("c/login_app_comm2", community::login);
    }

    /** The community actions of a running stub server. */
    public static CommunityActions of(StubServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    /** Adds an admin account as the admin registration would store it, the password hashed. */
    public void addAdmin(String uid, String sessionId, String name, String password) {
        Admin admin = new Admin();
        admin.uid = uid;
        admin.sessionId = sessionId;
        admin.name = name;
        admin.passwordHash = md5(password);
        admins.put(uid, admin);
    }

    App appByEnName(String enName) {
        for (App app : apps.values()) {
            if (app.enName.equalsIgnoreCase(enName)) {
                return app;
            }
        }
        return null;
    }

    private App addApp(String enName, String chName, String desc, String logo) {
        App app = new App();
        app.appKind = "ibuger_" + enName;
        app.enName = enName;
        app.chName = chName;
        app.desc = desc;
        app.logo = logo;
        app.secretKey = md5(app.appKind + UUID.randomUUID());
        apps.put(app.appKind, app);
        return app;
    }

    private Object checkEnName(StubServer.Request request) {
        String enName = request.param("en_name");
        if (enName == null || !enName.matches("[A-Za-z0-9]+")) {
            return StubServer.result(false, "英文名只能包含字母和数字");
        }
        return appByEnName(enName) != null ? StubServer.result(false, TAKEN) : StubServer.result(true, "可以使用");
    }

    private synchronized Object create(StubServer.Request request) {
        Admin admin = admins.get(String.valueOf(request.param("uid")));
        if (admin == null || !admin.sessionId.equals(request.param("session_id"))) {
            return StubServer.result(false, "请先登录管理员账号");
        }
        String enName = request.param("en_name");
        String chName = request.param("ch_name");
        if (enName == null || !enName.matches("[A-Za-z0-9]+") || chName == null || chName.isEmpty()) {
            return StubServer.result(false, "请填写社区中文名和英文名");
        }
        if (appByEnName(enName) != null) {
            return StubServer.result(false, TAKEN);
        }
        App app = addApp(enName, chName, request.param("desc"), request.param("logo"));
        app.members.add(admin.uid);
        Map<String, Object> reply = StubServer.result(true, "创建成功");
        reply.put("app_kind", app.appKind);
        return reply;
    }

    private Object switchApp(StubServer.Request request) {
        App app = apps.get(String.valueOf(request.param("d_app_kind")));
        if (app == null) {
            return StubServer.result(false, "社区不存在");
        }
        if (request.param("d_uid") != null) {
            app.members.add(request.param("d_uid"));
        }
        Map<String, Object> reply = StubServer.result(true, "");
        reply.put("app_name", app.chName);
        reply.put("app_desc", app.desc);
        reply.put("logo", app.logo);
        reply.put("secret_key", app.secretKey);
        reply.put("app_ver", 1);
        reply.put("v_code", 1);
        reply.put("v_name", "1.0");
        reply.put("language", "zh_CN");
        reply.put("wap_url", "http://m.community-service.example/" + app.enName);
        reply.put("user_num", app.members.size());
        reply.put("kind_num", 0);
        reply.put("is_closed", 0);
        return reply;
    }

    private Object login(StubServer.Request request) {
        JsonObject body = new Gson().fromJson(new String(Base64.getUrlDecoder().decode(request.param("key")), StandardCharsets.UTF_8), JsonObject.class);
        App app = apps.get(text(body, "app_kind"));
        Admin admin = admins.get(text(body, "user"));
        if (app == null || admin == null || !app.members.contains(admin.uid) || !admin.passwordHash.equals(text(body, "pwd"))) {
            return StubServer.result(false, "账号或密码错误");
        }
        admin.sessionId = UUID.randomUUID().toString();
        Map<String, Object> reply = StubServer.result(true, "登录成功");
        reply.put("uid", admin.uid);
        reply.put("name", admin.name);
        reply.put("sid", admin.sessionId);
        return reply;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
