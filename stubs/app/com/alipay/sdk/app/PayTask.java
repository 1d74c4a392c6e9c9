package com.alipay.sdk.app;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Alipay SDK's PayTask. Nothing is paid here: it hands the order info to the
 * payment gateway (the stub backend's billing) and returns the gateway's answer in Alipay's result
 * form, "resultStatus={...};memo={...};result={...}". The gateway answers 9000 only for an order
 * marked paid.
 */
public class PayTask {
    static final String GATEWAY = "http://alipay.backend.example/gateway.do";

    /**
     * Ignores the activity, which Alipay's PayTask uses to show its payment page.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(GATEWAY + "?" + orderInfo).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return "resultStatus={6002};memo={网络连接出错};result={}";
        }
    }
}
