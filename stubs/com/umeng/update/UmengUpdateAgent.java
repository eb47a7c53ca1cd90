// Stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateAgent. There is no update server:
// a check answers 2 (no Wi-Fi) when only Wi-Fi is allowed and Wi-Fi is off, else 3 (time out).
package com.umeng.update;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Mimics the update agent with static settings that each check reads as it runs: it logs any
 * missing permissions, picks status 2 or 3, and posts an Answer to the main thread, which calls
 * the listener set when the check began and opens the dialog only for status 0. No check here
 * yields 0 or 1, unlike the real agent, which reports them from its server's reply, so the dialog
 * and its ignore choice appear only when showUpdateDialog is called directly.
 */
public class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";

    private static UmengUpdateListener updateListener = null;
    private static UmengDialogButtonListener dialogListener = null;
    private static boolean updateOnlyWifi = false;
    private static boolean updateAutoPopup = true;
    private static boolean updateCheckConfig = true;

    private UmengUpdateAgent() {
    }

    /**
     * Restores every setting and drops the listeners.
     */
    public static void setDefault() {
        updateListener = null;
        dialogListener = null;
        updateOnlyWifi = false;
        updateAutoPopup = true;
        updateCheckConfig = true;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    /**
     * When on, each check first logs the permissions the update check needs but lacks.
     */
    public static void setUpdateCheckConfig(boolean checkConfig) {
        updateCheckConfig = checkConfig;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    private static void check(Context context) {
        if (updateCheckConfig) {
            String[] needed = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
            for (String permission : needed) {
                if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "missing permission " + permission);
                }
            }
        }
        int status = updateOnlyWifi && !isWifiConnected(context) ? 2 : 3;
        new Handler(Looper.getMainLooper()).post(new Answer(context, updateListener, status, null));
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE);
    }

    /**
     * True when the user chose to ignore the offered version.
     */
    public static boolean isIgnore(Context context, UpdateResponse response) {
        return response != null && response.version != null
                && response.version.equals(preferences(context).getString("ignore", null));
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        DialogButtons buttons = new DialogButtons(context, response, dialogListener);
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", buttons)
                .setNegativeButton("以后再说", buttons)
                .setNeutralButton("忽略该版", buttons)
                .show();
    }

    /**
     * Hands the result to the listener that was set when the check started.
     */
    static class Answer implements Runnable {
        final Context context;
        final UmengUpdateListener listener;
        final int status;
        final UpdateResponse response;

        Answer(Context context, UmengUpdateListener listener, int status, UpdateResponse response) {
            this.context = context;
            this.listener = listener;
            this.status = status;
            this.response = response;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.onUpdateReturned(status, response);
            }
            if (status == 0 && updateAutoPopup && !isIgnore(context, response)) {
                showUpdateDialog(context, response);
            }
        }
    }

    /**
     * Reports 5 (update), 6 (not now) or 7 (ignore, remembered for isIgnore) to the dialog listener.
     */
    static class DialogButtons implements DialogInterface.OnClickListener {
        final Context context;
        final UpdateResponse response;
        final UmengDialogButtonListener listener;

        DialogButtons(Context context, UpdateResponse response, UmengDialogButtonListener listener) {
            this.context = context;
            this.response = response;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int status = which == DialogInterface.BUTTON_POSITIVE ? 5
                    : which == DialogInterface.BUTTON_NEGATIVE ? 6 : 7;
            if (status == 7) {
                preferences(context).edit().putString("ignore", response.version).apply();
            }
            if (listener != null) {
                listener.onClick(status);
            }
        }
    }
}
