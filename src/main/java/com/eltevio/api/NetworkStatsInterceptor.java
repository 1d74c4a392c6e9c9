/*
 * Sits in the OkHttp chain and rewrites each outgoing request. It appends session and device query
 * parameters, optionally swaps one path segment for a configured alternative, sets a fixed
 * User-Agent and picks a cache policy from current connectivity. It times each call. A fast,
 * successful call that carries an action parameter posts a ForbiddenEvent. Any other call is
 * handed to a background worker. reportRequest collects device, network, carrier and public IP
 * details, caching the last two in AppConfig, and sends them with NetMonitor.report.
 */
package com.eltevio.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.netmonitor.NetMonitor;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.waychel.tools.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class NetworkStatsInterceptor implements Interceptor {
    /**
     * Matches the literal text netcraftresidence?action, ignoring case. The escaped question mark
     * makes it a literal character, so the query's action parameter stays after the replacement.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("(netcraftresidence)(\\?)(action)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Used both as the request policy when online and as the Cache-Control header written onto
     * responses, allowing a cached answer up to 60 seconds old.
     */
    private static final CacheControl cacheControl = new CacheControl.Builder().maxAge(60, TimeUnit.SECONDS).build();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Taken before the request is rewritten, so the measured time includes the rewriting and
        // the whole network exchange.
        long currentTimeMillis = System.currentTimeMillis();
        Request originalRequest = chain.request();
        // The unmodified URL is kept so that a report shows what the caller asked for, not the
        // rewritten address.
        String httpUrl = originalRequest.url().toString();
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- -------- ----------  original url : " + httpUrl + "------------------------------ s uid ; " + AppConfig.getInstance().getUid());
        // Append the common session and device parameters to every request.
        HttpUrl newUrl = originalRequest.url().newBuilder().addQueryParameter("secret_key", AppConfig.getInstance().getSecretKey()).addQueryParameter("s_id", AppConfig.getInstance().getSessionId()).addQueryParameter("s_udid", AppConfig.getInstance().getUid()).addQueryParameter("s_ibg_kind", AppConfig.getInstance().getIbgKind()).addQueryParameter("s_ibg_ver", String.valueOf(AppConfig.getInstance().getIbgVersion())).addQueryParameter("s_net_status", AppConfig.getInstance().getNetStatus()).addQueryParameter("gps_lat", AppConfig.getInstance().getGpsLat()).addQueryParameter("addr", AppConfig.getInstance().getAddress()).addQueryParameter("gps_lng", AppConfig.getInstance().getGpsLng()).addQueryParameter("s_client", Constants.XQ_INNER_VER).addQueryParameter("origin_kind", "ibuger_netcraftresidence").build();
        // Checked once, so the request policy and the response header rewritten below always agree
        // for this call.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- make url : " + maskSecrets(newUrl.toString()));
        Request newRequest;
        // When the need_change flag is set, the request goes to the alternate path.
        if (AppConfig.getInstance().getBoolean("need_change")) {
            // Redirect the request to the configured alternate path.
            Matcher matcher = URL_PATTERN.matcher(newUrl.toString());
            // The URL is handled as a string here. For example,
            // host/netcraftresidence?action=list&s_id=… becomes host/<alternate
            // path>?action=list&s_id=…. If there is no match, the parameter-extended URL is used
            // unchanged. Offline requests use FORCE_CACHE, so they are answered only from the
            // cache.
            newRequest = originalRequest.newBuilder().url(matcher.find() ? matcher.replaceAll(AppConfig.getInstance().getAlternatePath() + "?action") : newUrl.toString()).removeHeader("User-Agent").header("User-Agent", "Sample-Agent").cacheControl(networkAvailable ? cacheControl : CacheControl.FORCE_CACHE).build();
        } else {
            newRequest = originalRequest.newBuilder().url(newUrl).removeHeader("User-Agent").header("User-Agent", "Sample-Agent").cacheControl(networkAvailable ? cacheControl : CacheControl.FORCE_CACHE).build();
        }
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- last url : " + maskSecrets(newRequest.url().toString()));
        Response response = chain.proceed(newRequest);
        // The elapsed time covers the full proceed call, including any retries or redirects OkHttp
        // performed.
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        // Read from the rewritten URL, so it is null when the request has no action parameter.
        String action = newRequest.url().queryParameter("action");
        // Both conditions must hold to skip reporting: a 2xx status and less than 5000 ms. A
        // successful call that takes 5 seconds is therefore still reported.
        if (response.isSuccessful() && useTime < 5000) {
            if (!TextUtils.isEmpty(action)) {
                EventBus.getDefault().post(new ForbiddenEvent(action));
            }
        } else {
            // Failed or slow requests are reported in the background.
            Schedulers.io().createWorker().schedule(new NetworkReportAction(this, action, response, useTime, httpUrl));
        }
        // Overwrites the server's caching headers so the cache stores entries under this client's
        // rule: max-age=60 when online, or the forced-cache directive when offline.
        return response.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", networkAvailable ? cacheControl.toString() : CacheControl.FORCE_CACHE.toString()).build();
    }

    // Hides credentials carried in the query string before logging.
    private static String maskSecrets(String url) {
        // Replaces everything after secret_key= or s_id= up to the next & with ***. For example,
        // s_id=abc&x=1 becomes s_id=***&x=1.
        return url.replaceAll("(secret_key|s_id)=[^&]*", "$1=***");
    }

    /**
     * Runs on the io scheduler worker and makes blocking calls, including a possible public IP
     * lookup. It sends the action, status code, status message, elapsed time and the original URL.
     */
    final void reportRequest(String actionStr, Response originalResponse, long useTime, String originalUrl) throws IOException {
        String message = originalResponse.message();
        String appName = MainApplication.getInstance().getString(MainApplication.getInstance().getApplicationInfo().labelRes);
        String netType = AppConfig.getInstance().getNetStatus();
        ConnectivityManager connectivityManager;
        // A missing network status is filled from the active network's type name and stored back
        // into AppConfig. It stays null when there is no active network.
        if (netType == null) {
            connectivityManager = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            netType = activeNetwork != null ? activeNetwork.getTypeName() : null;
            AppConfig.getInstance().setNetStatus(netType);
        }
        String uid = AppConfig.getInstance().getUid();
        String loginName = AppConfig.getInstance().getLoginName();
        // An empty or null login name is reported as UnLogin In.
        if (TextUtils.isEmpty(loginName)) {
            loginName = "UnLogin In";
        }
        String phoneModel = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String ip;
        // When last_net_status is 0 or absent, the public IP is fetched and cached as current_ip.
        // Otherwise the cached value is reused. The fetched value may be null.
        if (AppConfig.getInstance().getInt("last_net_status", 0) == 0) {
            ip = fetchPublicIp();
            AppConfig.getInstance().putString("current_ip", ip);
        } else {
            ip = AppConfig.getInstance().getString("current_ip");
        }
        Logger.log("---------------------- phoneModel:" + phoneModel + "------------systemVersion:" + systemVersion);
        Logger.log("---------------------------------------------------nettype:" + netType + "----appkind:netcraftresidence-----uid:" + uid + "-------appName:" + appName + "------------" + loginName);
        String operators;
        // The carrier label is looked up only once. The flag set to 1 below makes later reports
        // read the stored NetworkOperators value.
        if (AppConfig.getInstance().getInt("current_net_Operators", 0) != 0) {
            operators = AppConfig.getInstance().getString("NetworkOperators");
        } else {
            operators = getCarrierName();
            AppConfig.getInstance().putInt("current_net_Operators", 1);
            AppConfig.getInstance().putString("NetworkOperators", operators);
        }
        // The elapsed time and status code are turned into strings by concatenation with an empty
        // string. The report time is taken now, not when the request started.
        NetMonitor.report(systemVersion, phoneModel, uid, "netcraftresidence", appName, "" + useTime, originalUrl, message, "" + originalResponse.code(), actionStr, loginName, ip, netType, System.currentTimeMillis(), operators);
    }

    /**
     * Returns Unknown Type when the SIM state is unknown or absent, or when the operator code is
     * empty. It maps four specific operator codes to three short labels, and any other code falls
     * back to Unknown Type.
     */
    private String getCarrierName() {
        String carrier = "Unknown Type";
        TelephonyManager telephonyManager = (TelephonyManager) MainApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                return carrier;
            default:
                if (simOperator.length() <= 0) {
                    return carrier;
                }
                if (simOperator.equals("46000") || simOperator.equals("46002")) {
                    return "CM";
                }
                if (simOperator.equals("46001")) {
                    return "CU";
                }
                if (simOperator.equals("46003")) {
                    return "CT";
                }
                return carrier;
        }
    }

    /**
     * Blocking HTTP request to an external page. It returns the bracketed address text, a fixed
     * unknown label for an empty body or no usable brackets, or null on a non-200 status or a
     * caught exception.
     */
    public static String fetchPublicIp() {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL("http://1212.ip138.com/ic.asp").openConnection();
            // The connection is opened lazily, so asking for the response code is what actually
            // sends the request.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                inputStream.close();
                // An empty or whitespace-only body gives the fixed unknown label instead of null.
                if (TextUtils.isEmpty(stringBuilder.toString().trim())) {
                    return "未知Foreign IP";
                }
                // The address is the text between the first pair of square brackets.
                int start = stringBuilder.indexOf("[");
                // The search for ] starts after the [, so a ] that appears earlier in the body is
                // ignored.
                int end = stringBuilder.indexOf("]", start + 1);
                Logger.log("OcNetWorkInterceptor -> getForeignNetIP: ------------- start: " + start + "     ------------------------- end : " + end);
                // Text is returned only when at least one character lies between the brackets. For
                // example, with [ at index 10 and ] at index 18, the substring runs from 11 to 18,
                // while an empty [] fails the test.
                if (start + 1 < end) {
                    return stringBuilder.substring(start + 1, end);
                }
                return "未知Foreign IP";
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Reached after a non-200 status or a caught exception, once the connection has been
        // disconnected in finally.
        return null;
    }
}
