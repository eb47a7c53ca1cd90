/*
 * On a long press, vibrates briefly and shows the phone number read for the main activity as a
 * short toast.
 */
package com.lorroza.crazycall.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorroza.crazycall.storage.PhoneNumberReader;
import com.lorroza.zyaolibrary.appinfo.AppSettings;

class MainLongClickListener implements View.OnLongClickListener {

    final MainActivity activity;

    MainLongClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A 100 ms vibration confirms the press before the number is looked up.
        AppSettings.getInstance().vibrate(100L);
        String phoneNumber = PhoneNumberReader.readPhoneNumber(activity);
        // A null or empty number shows no toast, so no blank message appears.
        if (!TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(activity, phoneNumber, Toast.LENGTH_SHORT).show();
        }

        // Returning false leaves the long press unconsumed, so a normal click listener on the view
        // can still fire on release.
        return false;
    }
}
