package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.storage.DialService;

/**
 * Dials the typed number on SIM index 0.
 */
class CarQueryClickListener implements View.OnClickListener {

    final CarActivity activity;

    CarQueryClickListener(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field does nothing. A field holding only spaces passes this check and dials an
        // empty string.
        if (!activity.numberField.getText().toString().isEmpty()) {
            String num = activity.numberField.getText().toString().trim();
            DialService.getInstance().dial(activity, num, true, 0);
        }
    }

}
