/*
 * Add-click listener for the number field: opens ContactListActivity with "contact_key" set to 3
 * under request code 1, and QueryNumberActivity.onActivityResult copies the returned "number" into
 * the field.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;

import com.lorroza.zyaolibrary.ui.edittext.OnAddClickListener;

class QueryNumberContactPickListener implements OnAddClickListener {

    final QueryNumberActivity activity;

    QueryNumberContactPickListener(QueryNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(activity, ContactListActivity.class);
        intent.putExtra("contact_key", 3);
        activity.startActivityForResult(intent, 1);
    }
}
