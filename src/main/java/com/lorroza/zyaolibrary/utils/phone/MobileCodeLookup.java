package com.lorroza.zyaolibrary.utils.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.utils.phone.query.LookupCallback;

/**
 * 号码归属地网络查询. The service address is the string resource mobile_code_url; the number is
 * appended to it and the reply body is handed to the callback.
 */
public class MobileCodeLookup {
    private static MobileCodeLookup instance = null;

    public static MobileCodeLookup getInstance() {
        if (null == instance) {
            instance = new MobileCodeLookup();
        }
        return instance;
    }

    private MobileCodeLookup() {

    }

    /**
     * 在后台线程发起HTTP GET，结果在主线程回调
     *
     * @param context  用于读取服务地址
     * @param number   要查询的号码
     * @param callback 结果回调，失败时得到空字符串
     */
    public void lookup(Context context, String number, LookupCallback callback) {
        String address = context.getString(R.string.mobile_code_url);
        // Uses the main looper, so the callback runs on the main thread whichever thread called
        // lookup.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, so concurrent lookups can report back in any order.
        new Thread(new LookupRequest(address, number, callback, mainHandler)).start();
    }
}
