/*
 * Click listener for the import row: opens MyFileManager with the "infile" extra set to true under
 * request code 2, which OthersActivity.onActivityResult handles by importing the chosen .xml file.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.view.View;

import com.lorroza.crazycall.ui.file.MyFileManager;

class OthersImportClickListener implements View.OnClickListener {

    final OthersActivity activity;

    OthersImportClickListener(OthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyFileManager.class);
        intent.putExtra("infile", true);
        activity.startActivityForResult(intent, 2);
    }
}
