package com.eltevio.api;

import java.io.IOException;

import okhttp3.Response;
import rx.functions.Action0;

/**
 * Reports a failed or slow request off the request thread. A failed upload of a report is not
 * reported again, or one failure would go on reporting itself.
 */
final class NetworkReportAction implements Action0 {
    private final NetworkStatsInterceptor interceptor;
    private final String action;
    private final Response response;
    private final long useTime;
    private final String url;

    NetworkReportAction(NetworkStatsInterceptor interceptor, String action, Response response, long useTime, String url) {
        this.interceptor = interceptor;
        this.action = action;
        this.response = response;
        this.useTime = useTime;
        this.url = url;
    }

    @Override
    public void call() {
        // Reports about the log upload service itself are dropped, so a failing upload never
        // reports its own failure.
        if (url.startsWith(LogUploadApi.LOG_UPLOAD_URL)) {
            return;
        }
        try {
            interceptor.reportRequest(action, response, useTime, url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
