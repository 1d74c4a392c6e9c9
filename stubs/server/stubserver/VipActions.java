package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * VIP membership actions, kept in memory: each community's offer (price and period), its VIP
 * application, and the billing of pay orders and arrival codes. Billing answers unpaid: an order
 * becomes paid only through {@link #markPaid}, which only a test calls, and every order request
 * gets a new order.
 */
public class VipActions {
    /** Per app kind: money and vip_times. */
    final Map<String, Map<String, Object>> configs = new ConcurrentHashMap<>();
    /** Orders by id. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Ids of the orders the payment provider has paid. */
    private final Set<String> paidIds = ConcurrentHashMap.newKeySet();
    private final AtomicInteger orderCount = new AtomicInteger();

    /** One pay order or arrival code. */
    public static class Order {
        public String id;
        public String payType;
        public String money;
        public String code;
    }

    /** Marks an order paid, as the payment provider would, also one not yet made; for tests only. */
    public void markPaid(String orderId) {
        paidIds.add(orderId);
    }

    boolean isPaid(Order order) {
        return paidIds.contains(order.id);
    }

    static void register(StubServer server) {
        VipActions vip = new VipActions();
        server.vip = vip;
        server.on("app/vip_getconfig", request -> {
            Map<String, Object> config = vip.configs.get(request.param("app_kind"));
            Map<String, Object> reply = StubServer.result(config != null, config != null ? "" : "尚未设置会员");
            reply.put("info", config);
            return reply;
        });
        server.on("app/vip_set_price", request -> {
            if (isEmpty(request.param("sid"))) {
                return response(401, "请重新登录", null);
            }
            int money;
            try {
                money = Integer.parseInt(request.param("money"));
            } catch (NumberFormatException e) {
                return response(1, "价格格式错误", null);
            }
            vip.putConfig(request.param("s_ibg_kind"), request.intParam("vip_times", 0), money);
            return response(0, "保存成功", 1);
        });
        server.on("app/vip_auth_phone", request -> {
            if (isEmpty(request.param("sid"))) {
                return response(401, "请重新登录", null);
            }
            return response(0, "已提交申请，请等待审核", null);
        });
        server.on("app/vip_apply_status", request -> {
            if (isEmpty(request.param("sid"))) {
                return response(401, "请重新登录", null);
            }
            Map<String, Object> config = vip.configs.get(request.param("s_ibg_kind"));
            Map<String, Object> apply = new HashMap<>();
            // 3: the VIP system is open (its price is set); 1: applied or not yet applied.
            apply.put("status", config != null ? 3 : 1);
            if (config != null) {
                apply.put("mem_price", String.valueOf(config.get("money")));
                apply.put("vip_times", config.get("vip_times"));
                apply.put("pr_status", 0);
            }
            return response(0, "", apply);
        });
        server.on("pay/create_pay_order", request -> vip.payOrder(request, false));
        server.on("pay/create_app_pay_order", request -> vip.payOrder(request, true));
        server.on("pay/create_arrival_code", request -> {
            if (isEmpty(request.param("sid"))) {
                return response(401, "请重新登录", null);
            }
            Order order = vip.newOrder("3", null);
            order.code = String.format("%06d", Math.abs((order.id + request.param("sid")).hashCode()) % 1000000);
            Map<String, Object> data = new HashMap<>();
            data.put("order_id", order.id);
            data.put("code", order.code);
            return response(0, "", data);
        });
        server.on("app/vip_pay_status", request -> {
            Order order = request.param("order_id") == null ? null : vip.orders.get(request.param("order_id"));
            if (order == null) {
                return response(1, "订单不存在", null);
            }
            return response(0, vip.isPaid(order) ? "已支付" : "未支付", vip.isPaid(order) ? 1 : 0);
        });
        server.on("alipay.backend.example/gateway.do", request -> {
            Order order = request.param("out_trade_no") == null ? null : vip.orders.get(request.param("out_trade_no"));
            if (order == null) {
                return "resultStatus={4000};memo={订单不存在};result={}";
            }
            return vip.isPaid(order) ? "resultStatus={9000};memo={};result={out_trade_no=" + order.id + "}"
                    : "resultStatus={6001};memo={未完成支付};result={}";
        });
    }

    private void putConfig(String appKind, int vipTimes, int money) {
        Map<String, Object> config = new HashMap<>();
        config.put("app_kind", appKind);
        config.put("vip_times", vipTimes);
        config.put("money", money);
        configs.put(appKind, config);
    }

    /** Creates a pay order. Its pay status is unpaid unless a test has marked it paid. */
    private Object payOrder(StubServer.Request request, boolean app) {
        if (isEmpty(request.param("sid"))) {
            return response(401, "请重新登录", null);
        }
        Order order = newOrder(request.param("pay_type"), request.param("money"));
        Map<String, Object> data = new HashMap<>();
        data.put("order_id", order.id);
        data.put("pay_status", isPaid(order) ? 1 : 0);
        if (app) {
            data.put("pay_info", "out_trade_no=" + order.id + "&total_amount=" + order.money + "&subject=vip");
        }
        return response(0, "", data);
    }

    private Order newOrder(String payType, String money) {
        Order order = new Order();
        order.id = "VIP" + orderCount.incrementAndGet();
        order.payType = payType;
        order.money = money;
        orders.put(order.id, order);
        return order;
    }

    private static Map<String, Object> response(int code, String info, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("info", info);
        reply.put("data", data);
        return reply;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
