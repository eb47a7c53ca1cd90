package com.lorroza.zyaolibrary.utils.phone.query;

/**
 * 号码归属地网络查询的结果回调, called on the main thread.
 */
public interface LookupCallback {
    /**
     * @param result the service's reply, trimmed: "&lt;number&gt; &lt;carrier word&gt; &lt;carrier
     *               word&gt; &lt;city&gt;", or one error word; an empty string when the service
     *               could not be asked
     */
    void onResult(String result);
}
