/*
 * Tests the VIP flow across the member centre, pay page, price setting and member management
 * screens against the stub server. start builds each screen through setup and keeps its
 * controller, so destroyScreens can destroy every screen after each test and take the test off the
 * default EventBus. onLoginStatus collects LoginStatusEvents, but only in the test that registers.
 * Prices are stored on the stub through the primary service with a blocking call before a screen
 * opens, after the session id is set in AppConfig. choosePayWay picks a pay method and presses
 * pay; waitForToast waits for a toast and then clears it.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.event.ArrivalEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ibuger.netcraftresidence.R;

public class VipMembershipTest extends StubTestCase {
    /**
     * Every screen opened by start is kept here so it is destroyed after the test, including
     * screens a test leaves open.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<LoginStatusEvent> loginEvents = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        // Only one test registers this subscriber, so the check keeps the other tests from
        // unregistering something that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onLoginStatus(LoginStatusEvent event) {
        loginEvents.add(event);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resetting after the match means a later wait for the same text needs a new toast; without it
     * the repeated 支付失败 waits below would pass at once on the old one.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * way is 1-based, so 1 clicks the first child. In these tests 1 is the wallet, 2 WeChat and 3
     * pay on arrival, as the pay_type values they check show.
     */
    private static void choosePayWay(Activity activity, int way) {
        ((ViewGroup) activity.findViewById(R.id.pmcv_pay_method_view)).getChildAt(way - 1).performClick();
        activity.findViewById(R.id.arrival_pay_ll).performClick();
    }

    @Test
    public void memberCentreShowsOfferAndOpensPayPageWithPrice() {
        AppConfig.getInstance().setSessionId("sid1");
        // toBlocking().first() waits for the stub's reply, so the price is stored before the
        // page's first load. The period code 2 is the one the tests read back as a month; 1 shows
        // as a year and 3 as a week.
        ServiceFactory.getPrimaryService().setVipPrice("sid1", 2, "30").toBlocking().first();
        VipPageActivity page = start(VipPageActivity.class, new Intent());

        assertEquals("开通会员", text(page, R.id.tv_title));
        // The null check keeps the wait idling while the price view is absent, instead of failing
        // on a cast of null.
        waitFor(() -> page.findViewById(R.id.tv_vip_price) != null && "30元/月".equals(text(page, R.id.tv_vip_price)));
        page.findViewById(R.id.tv_open_vip).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipPayPageActivity.class.getName(), next.getComponent().getClassName());
        // The price reaches the pay page as an int extra named data.
        assertEquals(30, next.getIntExtra("data", -1));
    }

    @Test
    public void payOnArrivalShowsCodeAndMemberCentreTurnsToDetailsOncePaid() {
        AppConfig.getInstance().setSessionId("sid1");
        VipPageActivity centre = start(VipPageActivity.class, new Intent());
        // The member centre stays open behind the pay page so it can react to the ArrivalEvent the
        // arrival payment sets off.
        VipPayPageActivity pay = start(VipPayPageActivity.class, new Intent().putExtra("data", 30));

        choosePayWay(pay, 3);
        waitFor(() -> text(pay, R.id.tv_arrival_code).startsWith("到付码"));
        // The pay page leaves the order id in AppConfig; the stub's order map gives the code the
        // screen should show for it.
        String orderId = AppConfig.getInstance().getArrivalOrderId();
        assertTrue(text(pay, R.id.tv_arrival_code).contains(stub.vip.orders.get(orderId).code));
        // The ArrivalEvent made the member centre ask for the order, which is unpaid.
        waitForToast("订单尚未付款");
        // stub.last returns the latest request for an action, so this checks the status query
        // asked about this exact order.
        assertEquals(orderId, stub.last("app/vip_pay_status").param("order_id"));
        assertEquals("开通会员", text(centre, R.id.tv_title));

        // Once the stub reports the order paid, posting ArrivalEvent again makes the centre ask
        // again; this time it switches to details and stores VIP status 1.
        stub.vip.markPaid(orderId);
        EventBus.getDefault().post(new ArrivalEvent());
        waitFor(() -> "会员详情".equals(text(centre, R.id.tv_title)) && centre.findViewById(R.id.tv_vip_status) != null);
        assertEquals(1, AppConfig.getInstance().getVipStatus());
        assertEquals("已开通", text(centre, R.id.tv_vip_status));
    }

    @Test
    public void walletAndWeChatFailUnpaidAndWalletSucceedsOncePaid() {
        AppConfig.getInstance().setSessionId("sid1");
        ServiceFactory.getPrimaryService().setVipPrice("sid1", 2, "30").toBlocking().first();
        EventBus.getDefault().register(this);
        VipPayPageActivity pay = start(VipPayPageActivity.class, new Intent().putExtra("data", 30));
        // The shown price comes from the data extra: 30 gives 30元.
        assertEquals("30元", text(pay, R.id.tv_orderPay));

        choosePayWay(pay, 2);
        waitForToast("支付失败!!! ");
        assertEquals("2", stub.last("pay/create_pay_order").param("pay_type"));
        choosePayWay(pay, 1);
        waitForToast("支付失败!!! ");
        assertEquals("1", stub.last("pay/create_pay_order").param("pay_type"));
        assertEquals("30", stub.last("pay/create_pay_order").param("money"));
        assertEquals(0, AppConfig.getInstance().getVipStatus());
        // A failed payment changes neither the VIP status nor posts a LoginStatusEvent.
        assertTrue(loginEvents.isEmpty());

        // A paid order is never handed back: the same purchase again gets a new, unpaid order.
        String walletOrder = stub.vip.orders.values().stream().filter(o -> "1".equals(o.payType)).findFirst().get().id;
        stub.vip.markPaid(walletOrder);
        choosePayWay(pay, 1);
        waitForToast("支付失败!!! ");
        assertEquals(0, AppConfig.getInstance().getVipStatus());

        // With the three orders made above, size is 3 and the id marked paid is VIP4, the one the
        // next purchase is expected to get.
        stub.vip.markPaid("VIP" + (stub.vip.orders.size() + 1));
        choosePayWay(pay, 1);
        // On a successful wallet payment the pay page finishes itself.
        waitFor(pay::isFinishing);
        assertEquals(1, AppConfig.getInstance().getVipStatus());
        // Exactly one LoginStatusEvent follows the successful payment.
        assertEquals(1, loginEvents.size());
        VipPageActivity centre = start(VipPageActivity.class, new Intent());
        // The title is checked without waiting because the VIP status is already 1 when the centre
        // opens; only the price needs a server reply.
        assertEquals("会员详情", text(centre, R.id.tv_title));
        waitFor(() -> "30元".equals(text(centre, R.id.tv_vip_price)));
        assertEquals("已开通", text(centre, R.id.tv_vip_status));
        assertEquals("月", text(centre, R.id.tv_vip_period));
    }

    @Test
    public void missingPriceStopsWalletAndWeChat() {
        AppConfig.getInstance().setSessionId("sid1");
        // Without the data extra the page shows 9999元, and neither wallet nor WeChat sends an
        // order request.
        VipPayPageActivity pay = start(VipPayPageActivity.class, new Intent());
        assertEquals("9999元", text(pay, R.id.tv_orderPay));

        choosePayWay(pay, 1);
        // The price error toast is shown during the click itself, so it is read at once with no
        // wait.
        assertEquals("价格信息异常！！！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        choosePayWay(pay, 2);
        assertEquals("价格信息异常！！！", ShadowToast.getTextOfLatestToast());
        assertNull(stub.last("pay/create_pay_order"));
    }

    @Test
    public void priceSettingShowsExtrasSelected() {
        SettingMemConditionActivity setting = start(SettingMemConditionActivity.class,
                new Intent().putExtra("mem_price", "88").putExtra("vip_times", 3));

        // With mem_price and vip_times given as extras the screen fills itself from them:
        // vip_times 3 selects the week and no apply-status request is made.
        assertEquals("88", text(setting, R.id.et_vip_price));
        assertEquals("/周", text(setting, R.id.tv_price_unit));
        assertTrue(setting.findViewById(R.id.tv_week).isSelected());
        assertNull(stub.last("app/vip_apply_status"));
    }

    @Test
    public void priceSettingFillsApprovedApplication() {
        AppConfig.getInstance().setSessionId("sid1");
        ServiceFactory.getPrimaryService().setVipPrice("sid1", 1, "50").toBlocking().first();
        // Without extras the screen asks for the apply status; the stub answers with the price
        // stored above, and period 1 selects the year.
        SettingMemConditionActivity setting = start(SettingMemConditionActivity.class, new Intent());

        waitFor(() -> "50".equals(text(setting, R.id.et_vip_price)));
        assertEquals("/年", text(setting, R.id.tv_price_unit));
        assertTrue(setting.findViewById(R.id.tv_year).isSelected());
        assertEquals(1, AppConfig.getInstance().getVipStatus());
    }

    @Test
    public void priceSettingApprovedWithoutPriceAsksOnceAndLeavesFieldsEmpty() throws Exception {
        AppConfig.getInstance().setSessionId("sid1");
        // stub.on replaces the stub's answer for this action: an approved status 3 that carries no
        // price.
        stub.on("app/vip_apply_status", request -> "{\"code\":0,\"info\":\"\",\"data\":{\"status\":3}}");
        SettingMemConditionActivity setting = start(SettingMemConditionActivity.class, new Intent());

        waitFor(() -> AppConfig.getInstance().getVipStatus() == 1);
        Thread.sleep(500);  // a second request would already be on its way
        // Exactly one apply-status request is allowed; a missing price must not make the screen
        // ask again.
        assertEquals(1, stub.requests.stream().filter(r -> "app/vip_apply_status".equals(r.action)).count());
        assertEquals("", text(setting, R.id.et_vip_price));
    }

    @Test
    public void completeChecksPriceAndPeriodThenSaves() {
        AppConfig.getInstance().setSessionId("sid1");
        SettingMemConditionActivity setting = start(SettingMemConditionActivity.class, new Intent());
        waitForToast("未知错误！！！");  // the community has not opened the VIP system yet
        EditText price = setting.findViewById(R.id.et_vip_price);

        setting.findViewById(R.id.tv_complete).performClick();
        assertEquals("价格不能为空！！！", ShadowToast.getTextOfLatestToast());
        price.setText("30");
        setting.findViewById(R.id.tv_complete).performClick();
        assertEquals("请选择一种付费类型！！！", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.tv_month).performClick();
        assertEquals("/月", text(setting, R.id.tv_price_unit));
        // 1 is below the lower bound and 20001 above the upper one; 9.9 is refused as well,
        // although it lies between them.
        for (String refused : new String[]{"1", "20001", "9.9"}) {
            ShadowToast.reset();
            price.setText(refused);
            setting.findViewById(R.id.tv_complete).performClick();
            assertEquals("会员系统定价范围：2元—20000/年！！！", ShadowToast.getTextOfLatestToast());
        }
        // None of the refused prices reached the server.
        assertNull(stub.last("app/vip_set_price"));

        price.setText("30");
        setting.findViewById(R.id.tv_complete).performClick();
        waitFor(setting::isFinishing);
        assertEquals("已保存更改", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("30", stub.last("app/vip_set_price").param("money"));
        // Choosing the month sends vip_times 2, the same code the member centre shows as 月.
        assertEquals("2", stub.last("app/vip_set_price").param("vip_times"));
    }

    @Test
    public void memberManagementOpensPriceSettingFromItsSecondRow() {
        CommunityMemManageActivity manage = start(CommunityMemManageActivity.class, new Intent());
        ListView list = manage.findViewById(R.id.lv_manage_items);
        // Of the five rows only the second opens the price setting; clicking the first starts
        // nothing.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("会员管理", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(manage).getNextStartedActivity());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(SettingMemConditionActivity.class.getName(),
                shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }
}
