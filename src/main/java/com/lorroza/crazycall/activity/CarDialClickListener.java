/*
 * Dials the number typed into the car screen's number field through the shared DialService, once
 * surrounding spaces are trimmed.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.storage.DialService;

class CarDialClickListener implements View.OnClickListener {

    final CarActivity activity;

    CarDialClickListener(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field, or one holding only spaces, does nothing.
        if (!activity.numberField.getText().toString().trim().isEmpty()) {
            String num = activity.numberField.getText().toString().trim();
            // The true flag and slot 0 are the same values the SIM 1 button passes in
            // OneKeyCallDialogHelper.
            DialService.getInstance().dial(activity, num, true, 0);
        }
    }

}
