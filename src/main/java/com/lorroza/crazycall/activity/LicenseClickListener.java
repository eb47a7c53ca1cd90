/*
 * On each click, opens the raw license resource as a new stream and shows it in a RawTextDialog,
 * which receives the stream as given.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.dialog.RawTextDialog;

import java.io.InputStream;

class LicenseClickListener implements View.OnClickListener {

    final AboutActivity activity;

    LicenseClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputStream licenseFile = activity.getResources().openRawResource(R.raw.license);
        RawTextDialog licenseDialog = new RawTextDialog(activity, licenseFile);
        licenseDialog.show();
    }

}
