/*
 * Click handler on the about screen that asks the UpdateManager singleton to check for an app
 * update at once.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.umengsdk.update.UpdateManager;

class UpdateClickListener implements View.OnClickListener {

    final AboutActivity activity;

    UpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().checkUpdateNow(activity);
    }

}
