/*
 * Click listener for OthersActivity's empty row; its onClick has no body, so a tap on that row
 * does nothing.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class OthersEmptyClickListener implements View.OnClickListener {

    final OthersActivity activity;

    OthersEmptyClickListener(OthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
