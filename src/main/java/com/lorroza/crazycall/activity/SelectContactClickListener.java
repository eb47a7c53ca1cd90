/*
 * Add-click handler that starts the contact list screen for a result, passing 2 under contact_key.
 * The picked contact comes back to this activity's result handling under request code 1.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;

import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.edittext.OnAddClickListener;

class SelectContactClickListener implements OnAddClickListener {

    final BaseActivity activity;

    SelectContactClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra("contact_key", 2);
        activity.startActivityForResult(intent, 1);
    }

}
