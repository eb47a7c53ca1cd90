/*
 * Click handler that closes the car screen by finishing the CarActivity it was given.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class CarCloseClickListener implements View.OnClickListener {

    final CarActivity activity;

    CarCloseClickListener(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
