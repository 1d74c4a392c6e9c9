package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * VIP membership actions: each community's offer (price and period), kept in memory.
 */
class VipActions {
    /** Per app kind: money and vip_times. */
    final Map<String, Map<String, Object>> configs = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        VipActions vip = new VipActions();
        server.on("app/vip_setconfig", request -> {
            Map<String, Object> config = new HashMap<>();
            config.put("app_kind", request.param("app_kind"));
            config.put("vip_times", request.intParam("vip_times", 0));
            config.put("money", request.intParam("money", 0));
            vip.configs.put(request.param("app_kind"), config);
            return StubServer.result(true, "设置成功");
        });
        server.on("app/vip_getconfig", request -> {
            Map<String, Object> config = vip.configs.get(request.param("app_kind"));
            Map<String, Object> reply = StubServer.result(config != null, config != null ? "" : "尚未设置会员");
            reply.put("info", config);
            return reply;
        });
    }
}
