/*
 * Click listener for the header icon that finishes the QueryNumberActivity it holds, closing the
 * lookup screen.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class QueryNumberCloseClickListener implements View.OnClickListener {
    final QueryNumberActivity activity;

    QueryNumberCloseClickListener(QueryNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
