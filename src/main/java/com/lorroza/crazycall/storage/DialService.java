package com.lorroza.crazycall.storage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import java.util.List;

/**
 * Starts a call (or opens the dialer) for a number, on a chosen SIM where the phone has one.
 */
public class DialService {

    private static DialService instance = null;

    private DialService() {
    }

    /**
     * Lazy singleton with no locking, intended for the main thread only.
     */
    public static DialService getInstance() {
        if (instance == null) {
            instance = new DialService();
        }
        return instance;
    }

    /**
     * @param direct   true 直接呼叫 (ACTION_CALL)，false 打开拨号界面 (ACTION_DIAL)
     * @param simIndex 0 卡一，1 卡二；没有这张卡时由系统选择
     */
    public void dial(Context context, String number, boolean direct, int simIndex) {
        Intent intent = new Intent(direct ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null));
        // Starting an activity from a non-Activity context such as a service needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PhoneAccountHandle account = findSimAccount(context, simIndex);
        // With no account the extra is omitted and the system chooses the SIM.
        if (account != null) {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        }
        context.startActivity(intent);
    }

    /**
     * The phone account of SIM simIndex (0 or 1), or null when there is no such SIM or the
     * accounts may not be read (READ_PHONE_STATE not granted).
     */
    private PhoneAccountHandle findSimAccount(Context context, int simIndex) {
        // getCallCapablePhoneAccounts exists only from Android M, so older versions never pick a
        // SIM.
        if (simIndex < 0 || simIndex > 1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        // Reading phone accounts needs READ_PHONE_STATE; checking first avoids a
        // SecurityException.
        if (!isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager == null) {
            return null;
        }
        List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
        // The index follows the order the system returns the accounts; with one SIM, index 1 gives
        // null.
        if (accounts == null || simIndex >= accounts.size()) {
            return null;
        }
        return accounts.get(simIndex);
    }

    private static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
