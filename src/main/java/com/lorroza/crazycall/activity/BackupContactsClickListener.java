/*
 * Starts a contacts backup through the shared BackupManager instance whenever the attached view is
 * clicked.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.dialer.BackupManager;

class BackupContactsClickListener implements View.OnClickListener {

    final OthersActivity activity;

    BackupContactsClickListener(OthersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored because the backup call takes no arguments.
        BackupManager.getInstance().backupContacts();
    }
}
