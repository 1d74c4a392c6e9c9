package com.eltevio.api;

import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import b.aa;
import b.ah;
import b.am;
import b.h;
import b.z;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.netmonitor.NetMonitor;
import com.eltevio.dgc.util.NetworkUtils;
import com.eltevio.dgc.util.prefs.AppConfig;
import com.waychel.tools.log.Logger;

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

public class NetworkStatsInterceptor implements aa {
    private static final Pattern URL_PATTERN = Pattern.compile("(netcraftresidence)(\\?)(action)", 34);
    private static final h cacheControl = new h.a_2().a(60, TimeUnit.SECONDS).c();

    @Override
    public am a(aa.a_2 chain) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        ah originalRequest = chain.a();
        String httpUrl = originalRequest.a().toString();
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- -------- ----------  original url : " + httpUrl + "------------------------------ s uid ; " + AppConfig.getInstance().getUid());
        // Append the common session and device parameters to every request.
        z newUrl = originalRequest.a().o().a("secret_key", AppConfig.getInstance().getSecretKey()).a("s_id", AppConfig.getInstance().getSessionId()).a("s_udid", AppConfig.getInstance().getUid()).a("s_ibg_kind", AppConfig.getInstance().getIbgKind()).a("s_ibg_ver", String.valueOf(AppConfig.getInstance().getIbgVersion())).a("s_net_status", AppConfig.getInstance().getNetStatus()).a("gps_lat", AppConfig.getInstance().getGpsLat()).a("addr", AppConfig.getInstance().getAddress()).a("gps_lng", AppConfig.getInstance().getGpsLng()).a("s_client", Constants.XQ_INNER_VER).a("origin_kind", "ibuger_netcraftresidence").c();
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- make url : " + maskSecrets(newUrl.toString()));
        ah newRequest;
        if (AppConfig.getInstance().getBoolean("need_change")) {
            // Redirect the request to the configured alternate path.
            Matcher matcher = URL_PATTERN.matcher(newUrl.toString());
            newRequest = originalRequest.e().a(matcher.find() ? matcher.replaceAll(AppConfig.getInstance().getAlternatePath() + "?action") : newUrl.toString()).b("User-Agent").b("User-Agent", "Sample-Agent").a(networkAvailable ? cacheControl : h.b_4).b();
        } else {
            newRequest = originalRequest.e().a(newUrl).b("User-Agent").b("User-Agent", "Sample-Agent").a(networkAvailable ? cacheControl : h.b_4).b();
        }
        Logger.log("OcNetWorkInterceptor -> intercept: ------------- last url : " + maskSecrets(newRequest.a().toString()));
        am response = chain.a(newRequest);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        String action = newRequest.a().c("action");
        if (response.d() && useTime < 5000) {
            if (!TextUtils.isEmpty(action)) {
                EventBus.getDefault().post(new ForbiddenEvent(action));
            }
        } else {
            // Failed or slow requests are reported in the background.
            rx.g.a_2.e().a().a(new NetworkReportAction(this, action, response, useTime, httpUrl));
        }
        return response.i().b("Pragma").b("Cache-Control").a("Cache-Control", networkAvailable ? cacheControl.toString() : h.b_4.toString()).a();
    }

    // Hides credentials carried in the query string before logging.
    private static String maskSecrets(String url) {
        return url.replaceAll("(secret_key|s_id)=[^&]*", "$1=***");
    }

    final void reportRequest(String actionStr, am originalResponse, long useTime, String originalUrl) throws IOException {
        String message = originalResponse.e();
        String appName = MainApplication.getInstance().getString(MainApplication.getInstance().getApplicationInfo().labelRes);
        String netType = AppConfig.getInstance().getNetStatus();
        ConnectivityManager connectivityManager;
        if (netType == null) {
            connectivityManager = (ConnectivityManager) MainApplication.getInstance().getSystemService("connectivity");
            netType = connectivityManager.getActiveNetworkInfo().getTypeName();
            AppConfig.getInstance().setNetStatus(netType);
        }
        String uid = AppConfig.getInstance().getUid();
        String loginName = AppConfig.getInstance().getLoginName();
        if (TextUtils.isEmpty(loginName)) {
            loginName = "UnLogin In";
        }
        String phoneModel = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String ip;
        if (AppConfig.getInstance().getInt("last_net_status", 0) == 0) {
            ip = fetchPublicIp();
            AppConfig.getInstance().putString("current_ip", ip);
        } else {
            ip = AppConfig.getInstance().getString("current_ip");
        }
        Logger.log("---------------------- phoneModel:" + phoneModel + "------------systemVersion:" + systemVersion);
        Logger.log("---------------------------------------------------nettype:" + netType + "----appkind:netcraftresidence-----uid:" + uid + "-------appName:" + appName + "------------" + loginName);
        String operators;
        if (AppConfig.getInstance().getInt("current_net_Operators", 0) != 0) {
            operators = AppConfig.getInstance().getString("NetworkOperators");
        } else {
            operators = getCarrierName();
            AppConfig.getInstance().putInt("current_net_Operators", 1);
            AppConfig.getInstance().putString("NetworkOperators", operators);
        }
        NetMonitor.report(systemVersion, phoneModel, uid, "netcraftresidence", appName, "" + useTime, originalUrl, message, "" + originalResponse.c(), actionStr, loginName, ip, netType, System.currentTimeMillis(), operators);
    }

    private String getCarrierName() {
        String carrier = "Unknown Type";
        TelephonyManager telephonyManager = (TelephonyManager) MainApplication.getInstance().getSystemService("phone");
        String simOperator = telephonyManager.getSimOperator();
        switch (telephonyManager.getSimState()) {
            case 0:
            case 1:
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

    public static String fetchPublicIp() {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://1212.ip138.com/ic.asp").openConnection();
            if (httpURLConnection.getResponseCode() == 200) {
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
                if (TextUtils.isEmpty(stringBuilder.toString().trim())) {
                    return "未知Foreign IP";
                }
                // The address is the text between the first pair of square brackets.
                int start = stringBuilder.indexOf("[");
                int end = stringBuilder.indexOf("]", start + 1);
                Logger.log("OcNetWorkInterceptor -> getForeignNetIP: ------------- start: " + start + "     ------------------------- end : " + end);
                if (start + 1 < end) {
                    return stringBuilder.substring(start + 1, end);
                }
                return "未知Foreign IP";
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return null;
    }
}
