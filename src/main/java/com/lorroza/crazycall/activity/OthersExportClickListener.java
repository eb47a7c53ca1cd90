/*
 * Click listener for the export row: opens MyFileManager under request code 1, and
 * OthersActivity.onActivityResult uses the returned "file" path as the export directory.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.view.View;

import com.lorroza.crazycall.ui.file.MyFileManager;

class OthersExportClickListener implements View.OnClickListener {

    final OthersActivity activity;

    OthersExportClickListener(OthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyFileManager.class);
        activity.startActivityForResult(intent, 1);
    }
}
