package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.dialer.BackupManager;

class ClearCacheClickListener implements View.OnClickListener {

    final OthersActivity activity;

    ClearCacheClickListener(OthersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Despite the class name, this runs the contacts backup.
        BackupManager.getInstance().backupContacts();
    }
}
