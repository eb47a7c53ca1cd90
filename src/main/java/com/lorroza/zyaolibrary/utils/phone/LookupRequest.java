/*
 * Performs one number lookup off the main thread: run fetches the reply for the trimmed,
 * URL-encoded number appended to the address, then posts a LookupResult with it through the given
 * main-thread Handler. A non-200 status or any exception is logged and gives an empty string, so
 * each run posts exactly one result.
 */
package com.lorroza.zyaolibrary.utils.phone;

import android.os.Handler;

import com.lorroza.zyaolibrary.utils.file.StreamUtil;
import com.lorroza.zyaolibrary.utils.log.LogUtil;
import com.lorroza.zyaolibrary.utils.phone.query.LookupCallback;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One GET to the lookup service, run on a background thread; the trimmed UTF-8 reply, or "" on
 * any failure, is posted to the main thread.
 */
class LookupRequest implements Runnable {
    /**
     * Used for both the connect and the read phase, so a stalled service ends in an empty result
     * after about 8 s per phase.
     */
    private static final int TIMEOUT_MILLIS = 8000;

    private final String address;
    private final String number;
    private final LookupCallback callback;
    private final Handler mainHandler;

    LookupRequest(String address, String number, LookupCallback callback, Handler mainHandler) {
        this.address = address;
        this.number = number;
        this.callback = callback;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        mainHandler.post(new LookupResult(callback, fetch()));
    }

    private String fetch() {
        HttpURLConnection connection = null;
        try {
            // The number is trimmed, then encoded, so " 138 0000 " becomes "138 0000" and then
            // "138+0000".
            URL url = new URL(address + URLEncoder.encode(number.trim(), "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.logWarning("LookupRequest", "查询失败: HTTP " + connection.getResponseCode());
                return "";
            }
            // readText closes the stream.
            return StreamUtil.readText(connection.getInputStream()).trim();
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable("LookupRequest", "查询失败", e);
            return "";
        } finally {
            // This runs in finally, so the connection is released after success, a bad status and
            // an exception alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
