// Stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateListener (the SDK is not served).
package com.umeng.update;

/**
 * Receives the result of an update check: 0 has update, 1 no update, 2 no Wi-Fi, 3 time out.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
