/*
 * Click handler that only shows a short toast with a fixed message in place of help content, for
 * any activity it is given.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.Toast;

import com.lorroza.zyaolibrary.statusbar.BaseActivity;

class HelpClickListener implements View.OnClickListener {

    final BaseActivity activity;

    HelpClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "帮助文档正在研制中...", Toast.LENGTH_SHORT).show();
    }

}
