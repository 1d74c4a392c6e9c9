package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Invite actions: each community's invite code (made on its first request and kept), the invite
 * texts and the invite card built from it and from CommunityActions' community, and each user's
 * invite records, all in memory. A test, or any code holding the server, adds records through
 * of(server).addInvite(...).
 */
public class InviteActions {
    private static final Map<StubServer, InviteActions> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    private final StubServer server;
    /** Per app kind: its invite code. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Per inviting uid: the users invited, newest first. */
    final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();

    private InviteActions(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        InviteActions invites = new InviteActions(server);
        BY_SERVER.put(server, invites);
        server.on("souldownload/get_invite_code", request -> {
            Map<String, Object> reply = new HashMap<>();
            String refusal = invites.refusal(request);
            reply.put("code", refusal == null ? 0 : 1);
            reply.put("info", refusal == null ? "" : refusal);
            reply.put("data", refusal == null ? invites.code(request.param("app_kind")) : null);
            return reply;
        });
        server.on("souldownload/get_invite_text", request -> {
            Map<String, Object> reply = invites.card(request);
            if (reply.get("invite_pw") != null) {
                reply.put("texts", Arrays.asList(
                        "我在「" + reply.get("app_name") + "」等你，下载后填写邀请码 " + reply.get("invite_pw") + " 即可加入",
                        "「" + reply.get("app_name") + "」邀请你加入，邀请码：" + reply.get("invite_pw")));
            }
            return reply;
        });
        server.on("souldownload/get_invite_pw", invites::card);
        server.on("mobile.backend.example/api/wap_invite.php", request -> {
            if (!"user_invite_list".equals(request.param("act")) || request.param("uid") == null) {
                return StubServer.result(false, "参数错误");
            }
            List<Map<String, Object>> all = invites.records.getOrDefault(request.param("uid"), new ArrayList<>());
            int begin = Math.min(request.intParam("begin", 0), all.size());
            int end = Math.min(begin + request.intParam("plen", 20), all.size());
            Map<String, Object> reply = StubServer.result(true, "");
            reply.put("list", new ArrayList<>(all.subList(begin, end)));
            return reply;
        });
    }

    /** The invite actions of a running server. */
    public static InviteActions of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** Records that the user with inviterUid invited userName. */
    public void addInvite(String inviterUid, String userName) {
        Map<String, Object> record = new HashMap<>();
        record.put("user_name", userName);
        record.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        records.computeIfAbsent(inviterUid, uid -> new CopyOnWriteArrayList<>()).add(0, record);
    }

    private String refusal(StubServer.Request request) {
        if (CommunityActions.of(server).apps.get(String.valueOf(request.param("app_kind"))) == null) {
            return "社区不存在";
        }
        return request.param("uid") == null || request.param("uid").isEmpty() ? "请先登录" : null;
    }

    private String code(String appKind) {
        return codes.computeIfAbsent(appKind, kind -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            return code.toString();
        });
    }

    private Map<String, Object> card(StubServer.Request request) {
        String refusal = refusal(request);
        Map<String, Object> reply = StubServer.result(refusal == null, refusal == null ? "" : refusal);
        if (refusal != null) {
            return reply;
        }
        String kind = request.param("app_kind");
        CommunityActions.App community = CommunityActions.of(server).apps.get(kind);
        String code = code(kind);
        reply.put("app_kind", kind);
        reply.put("app_name", community.chName);
        reply.put("app_desc", community.desc);
        reply.put("uid", request.param("uid"));
        reply.put("invite_pw", code);
        reply.put("qrcode_url", "http://img.backend.example/qrcode?text="
                + URLEncoder.encode("http://main.backend.example/invite?app_kind=" + kind + "&code=" + code, StandardCharsets.UTF_8));
        return reply;
    }
}
