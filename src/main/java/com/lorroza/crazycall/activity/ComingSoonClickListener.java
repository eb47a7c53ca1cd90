/*
 * Click handler on the about screen that only shows a short toast with a fixed message, whatever
 * view was clicked.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.Toast;

class ComingSoonClickListener implements View.OnClickListener {

    final AboutActivity activity;

    ComingSoonClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();
    }

}
