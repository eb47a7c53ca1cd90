/*
 * Click handler whose onClick does nothing, so clicks on the view it is set on bring no action.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ContactListActivity activity;

    EmptyClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
