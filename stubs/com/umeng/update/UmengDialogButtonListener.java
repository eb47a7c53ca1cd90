// Stand-in for the Umeng update SDK's com.umeng.update.UmengDialogButtonListener (the SDK is not served).
package com.umeng.update;

/**
 * Receives the button pressed in the update dialog: 5 update, 6 not now, 7 ignore.
 */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
