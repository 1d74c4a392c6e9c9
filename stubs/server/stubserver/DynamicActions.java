package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Community dynamics, kept in memory: dynamics with their replies and sub-replies, praise,
 * deleting, the share URL, and the add-dynamic check by each user's state (verified or not, and
 * dynamics posted against a limit). A test sets a user's state through of(server).setUser(...).
 * One sample dynamic (id 1) with a reply and a sub-reply is there from the start.
 */
public class DynamicActions {
    static final int DEFAULT_LIMIT = 10;
    private static final Map<StubServer, DynamicActions> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    static class Sub {
        String sub_id, content, uid, user_name;
    }

    static class Reply {
        String reply_id, content, uid, user_name, praise_num, sub_reply_num;
        long reply_time_i = System.currentTimeMillis() / 1000;
        boolean isPraise;
        transient Dynamic dynamic;
        transient final List<Sub> subs = new ArrayList<>();
        transient final Set<String> praisedBy = new HashSet<>();
    }

    static class Dynamic {
        boolean ret = true;
        String dynamic_id, uid, user_name, content, praise_num, img_ids = "";
        long create_time_i = System.currentTimeMillis() / 1000;
        int type, reply_num;
        boolean isPraise;
        List<String> img_list = new ArrayList<>();
        List<Reply> reply_list;
        transient final List<Reply> replies = new ArrayList<>();
        transient final Set<String> praisedBy = new HashSet<>();
    }

    final Map<String, Dynamic> dynamics = new HashMap<>();
    final Map<String, Reply> replies = new HashMap<>();
    final Set<String> unverified = new HashSet<>();
    final Map<String, Integer> limits = new HashMap<>();
    final Map<String, Integer> posted = new HashMap<>();
    int nextId = 1;

    static void register(StubServer server) {
        DynamicActions d = new DynamicActions();
        BY_SERVER.put(server, d);
        d.addSub(d.addReply(d.addDynamic("1001", "欢迎来到社区动态", 0), "1002", "第一条评论"), "1001", "谢谢");
        server.on("dynamic/add_dynamic_check", r -> {
            String code = d.check(r.param("uid"));
            Map<String, Object> answer = StubServer.result(code == null, message(code));
            answer.put("code", code == null ? "allowed" : code);
            return answer;
        });
        server.on("dynamic/add_dynamic", r -> {
            String code = d.check(r.param("uid"));
            if (code != null || blank(r.param("text"))) {
                return StubServer.result(false, code != null ? message(code) : "内容不能为空");
            }
            d.posted.merge(r.param("uid"), 1, Integer::sum);
            Map<String, Object> answer = StubServer.result(true, "发布成功");
            answer.put("dynamic_id", d.addDynamic(r.param("uid"), r.param("text"), r.intParam("type", 0)).dynamic_id);
            return answer;
        });
        server.on("dynamic/get_dynamic", r -> {
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            if (dynamic == null) {
                return StubServer.result(false, "动态不存在");
            }
            dynamic.isPraise = dynamic.praisedBy.contains(r.param("uid"));
            dynamic.praise_num = String.valueOf(dynamic.praisedBy.size());
            dynamic.reply_num = dynamic.replies.size();
            dynamic.reply_list = page(dynamic.replies, 0, 15, r.param("uid"));
            return dynamic;
        });
        // begin and len are the first and the end index of a page.
        server.on("dynamic/get_dynamic_replys", r -> {
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            return dynamic == null ? StubServer.result(false, "动态不存在") : list(dynamic.replies.size(),
                    page(dynamic.replies, r.intParam("begin", 0), r.intParam("len", 15), r.param("uid")));
        });
        server.on("dynamic/get_dynamic_sub_replys", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            return reply == null ? StubServer.result(false, "回复不存在") : list(reply.subs.size(),
                    page(reply.subs, r.intParam("begin", 0), r.intParam("len", 15), null));
        });
        server.on("dynamic/add_dynamic_reply", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            boolean sub = r.intParam("op", 1) == 2;
            if (blank(r.param("content")) || (sub ? reply == null : dynamic == null)) {
                return StubServer.result(false, blank(r.param("content")) ? "内容不能为空" : "内容不存在");
            }
            if (sub) {
                d.addSub(reply, r.param("uid"), r.param("content"));
            } else {
                d.addReply(dynamic, r.param("uid"), r.param("content"));
            }
            return StubServer.result(true, sub ? "回复成功" : "评论成功");
        });
        // op 1 deletes a reply (sub_id unused), op 2 the sub-reply sub_id of reply_id.
        server.on("dynamic/del_reply", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            boolean removed = reply != null && (r.intParam("op", 1) == 2
                    ? reply.subs.removeIf(sub -> sub.sub_id.equals(r.param("sub_id")))
                    : d.replies.remove(reply.reply_id) != null && reply.dynamic.replies.remove(reply));
            return StubServer.result(removed, removed ? "删除成功" : "回复不存在");
        });
        // Praises the reply reply_id, else the dynamic; op 1 praises, 0 takes it back.
        server.on("dynamic/dynamic_praise", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            Set<String> praisedBy = reply != null ? reply.praisedBy : dynamic != null ? dynamic.praisedBy : null;
            if (praisedBy == null) {
                return StubServer.result(false, "内容不存在");
            }
            boolean praise = r.intParam("op", 1) == 1;
            if (praise) {
                praisedBy.add(r.param("uid"));
            } else {
                praisedBy.remove(r.param("uid"));
            }
            return StubServer.result(true, praise ? "点赞成功" : "已取消赞");
        });
        server.on("dynamic/del_dynamic", r -> {
            Dynamic dynamic = d.dynamics.remove(r.param("dynamic_id"));
            if (dynamic != null) {
                dynamic.replies.forEach(reply -> d.replies.remove(reply.reply_id));
            }
            return StubServer.result(dynamic != null, dynamic != null ? "删除成功" : "动态不存在");
        });
        server.on("post_wap/share_post", r -> {
            boolean found = d.dynamics.containsKey(r.param("dynamic_id"));
            Map<String, Object> answer = StubServer.result(found, found ? "" : "动态不存在");
            answer.put("url", found ? "http://" + r.host + "/share/dynamic?dynamic_id=" + r.param("dynamic_id") : null);
            return answer;
        });
    }

    /** The dynamics actions of a running server. */
    public static DynamicActions of(StubServer server) {
        return BY_SERVER.get(server);
    }

    /** Whether the user has verified, and how many dynamics the user may post. */
    public void setUser(String uid, boolean verified, int limit) {
        if (verified) {
            unverified.remove(uid);
        } else {
            unverified.add(uid);
        }
        limits.put(uid, limit);
    }

    /** Null when the user may post, else why not: no_verified or upper_limit. */
    String check(String uid) {
        if (unverified.contains(uid)) {
            return "no_verified";
        }
        return posted.getOrDefault(uid, 0) >= limits.getOrDefault(uid, DEFAULT_LIMIT) ? "upper_limit" : null;
    }

    static String message(String code) {
        return code == null ? "" : code.equals("no_verified") ? "请先完成实名认证再发布动态" : "今日发布动态已达上限";
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static Map<String, Object> list(int size, List<?> page) {
        Map<String, Object> answer = StubServer.result(true, "");
        answer.put("size", size);
        answer.put("list", page);
        return answer;
    }

    Dynamic addDynamic(String uid, String text, int type) {
        Dynamic dynamic = new Dynamic();
        dynamic.dynamic_id = String.valueOf(nextId++);
        dynamic.uid = uid;
        dynamic.user_name = "用户" + uid;
        dynamic.content = text;
        dynamic.type = type;
        dynamics.put(dynamic.dynamic_id, dynamic);
        return dynamic;
    }

    Reply addReply(Dynamic dynamic, String uid, String content) {
        Reply reply = new Reply();
        reply.reply_id = String.valueOf(nextId++);
        reply.dynamic = dynamic;
        reply.uid = uid;
        reply.user_name = "用户" + uid;
        reply.content = content;
        dynamic.replies.add(reply);
        replies.put(reply.reply_id, reply);
        return reply;
    }

    void addSub(Reply reply, String uid, String content) {
        Sub sub = new Sub();
        sub.sub_id = String.valueOf(nextId++);
        sub.uid = uid;
        sub.user_name = "用户" + uid;
        sub.content = content;
        reply.subs.add(sub);
    }

    /** Entries from begin to end; replies get their counts and the user's praise filled in. */
    static <T> List<T> page(List<T> all, int begin, int end, String uid) {
        List<T> page = new ArrayList<>(all.subList(Math.min(begin, all.size()), Math.min(Math.max(begin, end), all.size())));
        for (T item : page) {
            if (item instanceof Reply) {
                Reply reply = (Reply) item;
                reply.isPraise = reply.praisedBy.contains(uid);
                reply.praise_num = String.valueOf(reply.praisedBy.size());
                reply.sub_reply_num = String.valueOf(reply.subs.size());
            }
        }
        return page;
    }
}
