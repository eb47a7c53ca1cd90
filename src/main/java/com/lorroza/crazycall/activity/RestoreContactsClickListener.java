/*
 * Click listener that calls restoreContacts on the shared BackupManager and shows no toast or
 * other feedback of its own, unlike the delete row's listener.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.dialer.BackupManager;

/**
 * The restore row restores contacts through the shared BackupManager.
 */
class RestoreContactsClickListener implements View.OnClickListener {

    final OthersActivity activity;

    RestoreContactsClickListener(OthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackupManager.getInstance().restoreContacts();
    }
}
