/*
 * Exercises the network layer against the stub server. The primary service's requests must carry
 * the session and client parameters, switch to the alternate path when asked, report failures to
 * the log server exactly once even when the report itself fails, and map thrown errors to ApiError
 * codes and messages. The tests wait on the stub's recorded requests and uploads, because reports
 * arrive after the call has returned.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.api.VipConfigApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import stubserver.StubServer;

public class NetworkLayerTest extends StubTestCase {

    @Test
    public void serviceCallCarriesSessionParametersAndParsesReply() {
        AppConfig config = AppConfig.getInstance();
        config.putString("app_secret", "sk1");
        config.setSessionId("sid1");
        config.setUid("u1");
        String kind = config.getAppKind();
        // Setting the price first makes the stub's config reply carry money 30 and two vip times,
        // which the asserts below read back.
        ServiceFactory.getPrimaryService().setVipPrice("sid1", 2, "30").toBlocking().first();

        VipConfigApi reply = ServiceFactory.getPrimaryService().getVipConfig(kind).toBlocking().first();

        assertEquals(30, reply.getInfo().getMoney());
        assertEquals(2, reply.getInfo().getVip_times());
        // last returns the most recent request for that action, with its path, params and headers
        // as the server received them.
        StubServer.Request request = stub.last("app/vip_getconfig");
        assertEquals("/netcraftresidence", request.path);
        assertEquals("sk1", request.param("secret_key"));
        assertEquals("sid1", request.param("s_id"));
        assertEquals("u1", request.param("s_udid"));
        assertEquals(kind, request.param("s_ibg_kind"));
        assertEquals("ibuger_netcraftresidence", request.param("origin_kind"));
        // For these only presence is checked, not their values.
        for (String name : new String[]{"s_ibg_ver", "s_net_status", "gps_lat", "addr", "gps_lng", "s_client"}) {
            assertTrue(name, request.params.containsKey(name));
        }
        assertEquals("Sample-Agent", request.headers.get("user-agent"));
    }

    @Test
    public void needChangeSendsActionToAlternatePath() {
        // With need_change on, the path becomes a slash plus the stored app_name, here /demo
        // instead of /netcraftresidence.
        AppConfig.getInstance().putBoolean("need_change", true);
        AppConfig.getInstance().putString("app_name", "demo");

        ServiceFactory.getPrimaryService().getVipConfig("x_demo").toBlocking().first();

        assertEquals("/demo", stub.last("app/vip_getconfig").path);
    }

    @Test
    public void failedRequestIsReportedToLogServer() {
        // The stub serves no user_pindaolist action, so the request fails with 404.
        try {
            ServiceFactory.getPrimaryService().getUserPinDaoList("u1", 1).toBlocking().first();
        } catch (HttpException expected) {
            assertEquals(404, expected.code());
        }

        // The upload arrives after the failed call, hence the wait.
        waitFor(() -> !stub.uploadedLogs.isEmpty());
        String log = stub.uploadedLogs.get(0);
        assertTrue(log, log.contains("action=pindao/user_pindaolist"));
        assertTrue(log, log.contains("url=http://main.backend.example/netcraftresidence?action=pindao/user_pindaolist"));
        assertTrue(log, log.contains("code=404"));
        assertTrue(log, log.contains("ip=127.0.0.1"));
        // The time field must sit on its own line and consist only of digits.
        assertTrue(log, log.matches("(?s).*\\ntime=\\d+\\n.*"));
    }

    @Test
    public void failedRequestWithoutNetworkIsReportedOnce() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the client see itself offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            ServiceFactory.getPrimaryService().getUserPinDaoList("u1", 1).toBlocking().first();
        } catch (HttpException expected) {
            assertEquals(504, expected.code());  // no network: only the cache may answer
        }

        // The report looks up the public address, then its own upload fails the same way.
        waitFor(() -> stub.requests.stream().anyMatch(r -> "/ic.asp".equals(r.path)));
        // The pause gives any repeated report time to reach the stub before the lookups are
        // counted; a count of one shows the failed upload was not reported in turn.
        Thread.sleep(500);
        assertEquals(1, stub.requests.stream().filter(r -> "/ic.asp".equals(r.path)).count());
    }

    @Test
    public void errorsBecomeApiErrorCodes() {
        assertError(new HttpException(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "x"))),
                404, "获取数据失败 error_404");
        // An unknown host maps to 602, and a timeout keeps the HTTP-like 408.
        assertError(new UnknownHostException(), 602, "获取数据失败 error_602");
        assertError(new SocketTimeoutException(), 408, "获取数据失败,请稍后再试 error_408");
        // The remaining exceptions share code 601; only the suffixes 603, 604 and 605 in the
        // message tell them apart.
        assertError(new IllegalStateException(), 601, "获取数据失败,请稍后再试 error_603");
        assertError(new NullPointerException(), 601, "获取数据失败,请稍后再试 error_604");
        assertError(new RuntimeException(), 601, "获取数据失败,请稍后再试 error_605");
    }

    private static void assertError(Throwable error, int code, String messageStart) {
        // A one-element array lets the anonymous subscriber hand the error back, since captured
        // locals must stay effectively final.
        ApiError[] seen = new ApiError[1];
        // The test relies on the base class's onError(Throwable) turning the error into an
        // ApiError and passing it to the override below.
        new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void onError(ApiError apiError) {
                seen[0] = apiError;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
            }
        }.onError(error);
        assertEquals(code, seen[0].getCode());
        // Only the start is compared, so the message may carry more after the suffix.
        assertTrue(seen[0].getErrorMessage(), seen[0].getErrorMessage().startsWith(messageStart));
    }
}
