package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Community member actions: each community's members kept in memory, and the member search over
 * them. A test, or any code holding the server, adds members through of(server).addMember(...).
 */
public class MemberActions {
    private static final Map<StubServer, MemberActions> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    /** Per app kind: the members, each with uid, user_name and tx_id. */
    final Map<String, List<Map<String, Object>>> members = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        MemberActions actions = new MemberActions();
        BY_SERVER.put(server, actions);
        server.on("app/app_shequn_search", actions::search);
    }

    /** The member actions of a running server. */
    public static MemberActions of(StubServer server) {
        return BY_SERVER.get(server);
    }

    public void addMember(String appKind, String uid, String userName, String txId) {
        Map<String, Object> member = new HashMap<>();
        member.put("uid", uid);
        member.put("user_name", userName);
        member.put("tx_id", txId);
        members.computeIfAbsent(appKind, kind -> new CopyOnWriteArrayList<>()).add(member);
    }

    /** Members of app_kind whose name holds the search text or whose uid is it, from begin, plen at most. */
    private Object search(StubServer.Request request) {
        List<Map<String, Object>> all = members.get(request.param("app_kind"));
        String search = request.param("search");
        List<Map<String, Object>> found = new ArrayList<>();
        Map<String, Object> reply;
        if (all == null) {
            reply = StubServer.result(false, "社区不存在");
        } else if (search == null || search.isEmpty()) {
            reply = StubServer.result(false, "请输入搜索内容");
        } else {
            for (Map<String, Object> member : all) {
                if (((String) member.get("user_name")).contains(search) || search.equals(member.get("uid"))) {
                    found.add(member);
                }
            }
            int begin = Math.min(request.intParam("begin", 0), found.size());
            found = found.subList(begin, Math.min(found.size(), begin + request.intParam("plen", 15)));
            reply = StubServer.result(true, "");
        }
        reply.put("list", found);
        return reply;
    }
}
