/*
 * Leaves the contact list with RESULT_CANCELED and an empty intent, so the screen that started it
 * for a result receives a cancel.
 */
package com.lorroza.crazycall.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContactCancelClickListener implements View.OnClickListener {

    final ContactListActivity activity;

    ContactCancelClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent());
        activity.finish();
    }

}
