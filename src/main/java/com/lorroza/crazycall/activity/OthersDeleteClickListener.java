/*
 * Click listener for the delete row: it asks the shared BackupManager to delete the backup, with
 * no confirmation step first.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.Toast;

import com.lorroza.crazycall.dialer.BackupManager;

class OthersDeleteClickListener implements View.OnClickListener {

    final OthersActivity activity;

    OthersDeleteClickListener(OthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toast text follows only the boolean that deleteBackup returns.
        if(BackupManager.getInstance().deleteBackup()){
            Toast.makeText(activity, "备份文件删除成功！", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(activity, "备份文件删除失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
