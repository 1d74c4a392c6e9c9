/*
 * Writes one network report as key=value lines to a text file in the app cache directory, then
 * uploads that file as a multipart form to the log upload service. The file is written on the
 * calling thread before any request starts; if writing fails, the error is logged and nothing is
 * sent. The reply body is ignored, and an upload error is only logged.
 */
package com.eltevio.dgc.netmonitor;

import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.UploadLogFileResult;
import com.waychel.tools.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Sends a report of a failed or slow request to the log server as a small text file.
 */
public class NetMonitor {
    /**
     * Sent as the first, plain-text form part next to the file in every upload.
     */
    private static final String UPLOAD_PWD = "net_monitor";

    public static void report(String systemVersion, String phoneModel, String uid, String appKind, String appName,
                              String useTime, String url, String message, String code, String action,
                              String loginName, String ip, String netType, long time, String operators) {
        // Each value gets its own line in this fixed order; a null argument appears as the text
        // null, and time is written as its decimal long value.
        String text = "system_version=" + systemVersion + "\nphone_model=" + phoneModel + "\nuid=" + uid
                + "\napp_kind=" + appKind + "\napp_name=" + appName + "\nuse_time=" + useTime + "\nurl=" + url
                + "\nmessage=" + message + "\ncode=" + code + "\naction=" + action + "\nlogin_name=" + loginName
                + "\nip=" + ip + "\nnet_type=" + netType + "\ntime=" + time + "\noperators=" + operators + "\n";
        // The name carries time, so a report with time 42 goes to net_report_42.txt, and a second
        // report with the same time overwrites that file.
        File file = new File(MainApplication.getInstance().getCacheDir(), "net_report_" + time + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("utf-8"));
        } catch (IOException e) {
            Logger.log("NetMonitor -> report: " + e);
            return;
        }
        // The form field is named file and carries the cache file's name; the body reads the file
        // just written above.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("text/plain"), file));
        ServiceFactory.getLogUploadService()
                .uploadLogFile(RequestBody.create(MediaType.parse("text/plain"), UPLOAD_PWD), part)
                .subscribe(new Subscriber<UploadLogFileResult>() {
                    @Override
                    public void onCompleted() {
                        // The cache file is removed only after the upload finishes without error;
                        // onError leaves it where it is.
                        file.delete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("NetMonitor -> upload failed: " + e);
                    }

                    @Override
                    public void onNext(UploadLogFileResult result) {
                    }
                });
    }
}
