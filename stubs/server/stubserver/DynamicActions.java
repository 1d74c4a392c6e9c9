package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Community dynamics, kept in memory: dynamics with their replies and sub-replies, praise,
 * deleting, the share URL, and the add-dynamic check by each user's state (verified or not, and
 * dynamics posted against a limit). stub/set_dynamic_user sets a user's state for a run or a test.
 * One sample dynamic (id 1) with a reply and a sub-reply is there from the start.
 */
class DynamicActions {
    static final int DEFAULT_LIMIT = 10;

    static class Sub {
        String sub_id, content, uid, user_name;
    }

    static class Reply {
        String reply_id, content, uid, user_name, tx_id = "", reply_time, praise_num, sub_reply_num;
        long reply_time_i;
        boolean isPraise;
        transient String dynamicId;
        transient final List<Sub> subs = new ArrayList<>();
        transient final Set<String> praisedBy = new HashSet<>();
    }

    static class Dynamic {
        boolean ret = true;
        String msg = "";
        String dynamic_id, uid, user_name, tx_id = "", content, create_time, praise_num, img_ids = "";
        long create_time_i;
        int type, reply_num;
        boolean isPraise;
        List<String> img_list = new ArrayList<>();
        List<Reply> reply_list;
        transient final List<Reply> replies = new ArrayList<>();
        transient final Set<String> praisedBy = new HashSet<>();
    }

    final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    final Map<String, Reply> replies = new HashMap<>();
    final Set<String> unverified = new HashSet<>();
    final Map<String, Integer> limits = new HashMap<>();
    final Map<String, Integer> posted = new HashMap<>();
    int nextId = 1;

    static void register(StubServer server) {
        DynamicActions d = new DynamicActions();
        Reply sample = d.addReply(d.addDynamic("1001", "欢迎来到社区动态", 0), "1002", "第一条评论");
        d.addSub(sample, "1001", "谢谢");
        server.on("stub/set_dynamic_user", r -> {
            String uid = r.param("uid");
            if ("0".equals(r.param("verified"))) {
                d.unverified.add(uid);
            } else {
                d.unverified.remove(uid);
            }
            d.limits.put(uid, r.intParam("limit", DEFAULT_LIMIT));
            return StubServer.result(true, "ok");
        });
        server.on("dynamic/add_dynamic_check", r -> {
            String code = d.check(r.param("uid"));
            Map<String, Object> answer = StubServer.result(code == null, d.message(code));
            answer.put("code", code == null ? "allowed" : code);
            return answer;
        });
        server.on("dynamic/add_dynamic", r -> {
            String code = d.check(r.param("uid"));
            String text = r.param("text");
            if (code != null || text == null || text.trim().isEmpty()) {
                return StubServer.result(false, code != null ? d.message(code) : "内容不能为空");
            }
            Dynamic dynamic = d.addDynamic(r.param("uid"), text, r.intParam("type", 0));
            d.posted.merge(r.param("uid"), 1, Integer::sum);
            Map<String, Object> answer = StubServer.result(true, "发布成功");
            answer.put("dynamic_id", dynamic.dynamic_id);
            return answer;
        });
        server.on("dynamic/get_dynamic", r -> {
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            if (dynamic == null) {
                return StubServer.result(false, "动态不存在");
            }
            String uid = r.param("uid");
            dynamic.isPraise = dynamic.praisedBy.contains(uid);
            dynamic.praise_num = String.valueOf(dynamic.praisedBy.size());
            dynamic.reply_num = dynamic.replies.size();
            dynamic.reply_list = d.page(dynamic.replies, 0, 15, uid);
            return dynamic;
        });
        server.on("dynamic/get_dynamic_replys", r -> {
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            if (dynamic == null) {
                return StubServer.result(false, "动态不存在");
            }
            // begin and len are the first and the end index of the page.
            Map<String, Object> answer = StubServer.result(true, "");
            answer.put("size", dynamic.replies.size());
            answer.put("list", d.page(dynamic.replies, r.intParam("begin", 0), r.intParam("len", 15), r.param("uid")));
            return answer;
        });
        server.on("dynamic/get_dynamic_sub_replys", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            if (reply == null) {
                return StubServer.result(false, "回复不存在");
            }
            int size = reply.subs.size();
            Map<String, Object> answer = StubServer.result(true, "");
            answer.put("size", size);
            answer.put("list", reply.subs.subList(Math.min(r.intParam("begin", 0), size), Math.min(r.intParam("len", 15), size)));
            return answer;
        });
        server.on("dynamic/add_dynamic_reply", r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.result(false, "内容不能为空");
            }
            if (r.intParam("op", 1) == 2) {
                Reply reply = d.replies.get(r.param("reply_id"));
                if (reply == null) {
                    return StubServer.result(false, "回复不存在");
                }
                d.addSub(reply, r.param("uid"), content);
                return StubServer.result(true, "回复成功");
            }
            Dynamic dynamic = d.dynamics.get(r.param("dynamic_id"));
            if (dynamic == null) {
                return StubServer.result(false, "动态不存在");
            }
            d.addReply(dynamic, r.param("uid"), content);
            return StubServer.result(true, "评论成功");
        });
        server.on("dynamic/del_reply", r -> {
            Reply reply = d.replies.get(r.param("reply_id"));
            if (reply == null) {
                return StubServer.result(false, "回复不存在");
            }
            if (r.intParam("op", 1) == 2) {
                boolean removed = reply.subs.removeIf(sub -> sub.sub_id.equals(r.param("sub_id")));
                return StubServer.result(removed, removed ? "删除成功" : "回复不存在");
            }
            d.replies.remove(reply.reply_id);
            d.dynamics.get(reply.dynamicId).replies.remove(reply);
            return StubServer.result(true, "删除成功");
        });
        server.on("dynamic/dynamic_praise", r -> {
            String replyId = r.param("reply_id");
            Set<String> praisedBy = replyId != null && !replyId.isEmpty()
                    ? (d.replies.containsKey(replyId) ? d.replies.get(replyId).praisedBy : null)
                    : (d.dynamics.containsKey(r.param("dynamic_id")) ? d.dynamics.get(r.param("dynamic_id")).praisedBy : null);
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
            if (dynamic == null) {
                return StubServer.result(false, "动态不存在");
            }
            dynamic.replies.forEach(reply -> d.replies.remove(reply.reply_id));
            return StubServer.result(true, "删除成功");
        });
        server.on("post_wap/share_post", r -> {
            String id = r.param("dynamic_id");
            if (id == null || !d.dynamics.containsKey(id)) {
                return StubServer.result(false, "动态不存在");
            }
            Map<String, Object> answer = StubServer.result(true, "");
            answer.put("url", "http://" + r.host + "/share/dynamic?dynamic_id=" + id);
            return answer;
        });
    }

    /** Null when the user may post, else why not: no_verified or upper_limit. */
    String check(String uid) {
        if (unverified.contains(uid)) {
            return "no_verified";
        }
        return posted.getOrDefault(uid, 0) >= limits.getOrDefault(uid, DEFAULT_LIMIT) ? "upper_limit" : null;
    }

    String message(String code) {
        return code == null ? "" : code.equals("no_verified") ? "请先完成实名认证再发布动态" : "今日发布动态已达上限";
    }

    Dynamic addDynamic(String uid, String text, int type) {
        Dynamic dynamic = new Dynamic();
        dynamic.dynamic_id = String.valueOf(nextId++);
        dynamic.uid = uid;
        dynamic.user_name = "用户" + uid;
        dynamic.content = text;
        dynamic.type = type;
        dynamic.create_time_i = System.currentTimeMillis() / 1000;
        dynamics.put(dynamic.dynamic_id, dynamic);
        return dynamic;
    }

    Reply addReply(Dynamic dynamic, String uid, String content) {
        Reply reply = new Reply();
        reply.reply_id = String.valueOf(nextId++);
        reply.dynamicId = dynamic.dynamic_id;
        reply.uid = uid;
        reply.user_name = "用户" + uid;
        reply.content = content;
        reply.reply_time_i = System.currentTimeMillis() / 1000;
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

    /** Replies from begin to end, with the counts and the user's praise filled in. */
    List<Reply> page(List<Reply> all, int begin, int end, String uid) {
        List<Reply> page = new ArrayList<>(all.subList(Math.min(begin, all.size()), Math.min(end, all.size())));
        for (Reply reply : page) {
            reply.isPraise = reply.praisedBy.contains(uid);
            reply.praise_num = String.valueOf(reply.praisedBy.size());
            reply.sub_reply_num = String.valueOf(reply.subs.size());
        }
        return page;
    }
}
