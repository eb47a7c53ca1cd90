/*
 * Coordinates contact backup and restore around one fixed file, buckup_contacts.zyao, at the top
 * of external storage. backupContacts and restoreContacts start background tasks that write or
 * read it, exportBackup and importBackup copy it out to or in from a chosen directory, and
 * deleteBackup removes it. It is a lazily created singleton whose context must be set through
 * setContext before any method that shows a dialog or runs a task, and it holds the progress
 * dialog the tasks close when they finish.
 */
package com.lorroza.crazycall.dialer;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.utils.file.FileUtil;

import java.io.File;

public class BackupManager {
    /**
     * Set by showProgress and cancelled by BackupTask and RestoreTask in onPostExecute; each
     * showProgress call replaces it with a new dialog.
     */
    Dialog progressDialog;
    /**
     * Used for dialogs and by the tasks for contact access; stays null until setContext is called.
     */
    Context context;

    private static BackupManager instance = null;

    private BackupManager() {}

    public static BackupManager getInstance() {
        if (instance == null) {
            instance = new BackupManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 将备份文件导出到外存中的指定目录
     * @param destDir 导出文件要保存的目的目录
     * @param fileName 重命名后的备份文件名
     * @return true：成功 false：失败
     */
    public boolean exportBackup(String destDir, String fileName) {
        boolean result = false;
        File srcFile = new File(Environment.getExternalStorageDirectory(),
                "buckup_contacts.zyao");
        // When no local backup exists nothing is copied and false is returned; otherwise the
        // result of FileUtil.copyFile is passed back.
        if (srcFile.exists()) {
            result = FileUtil.copyFile(srcFile, new File(destDir, fileName), true);
        }
        return result;
    }

    /**
     * 备份联系人
     */
    public void backupContacts() {
        // Returns at once; the task shows progress first and reports the outcome in an alert when
        // done.
        new BackupTask(this).execute();
    }

    final void showProgress(String title) {
        progressDialog = new Dialog(context, R.style.LoadingDialog);
        progressDialog.setContentView(R.layout.loading_dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tv = (TextView) progressDialog.findViewById(R.id.progress_tv);
        tv.setText(title);

        // This overrides the setCancelable(true) above, so the dialog stays until a task cancels
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 导入备份到程序指定目录
     * @param srcDir 存放导入的备份文件的目录
     * @param fileName 导入的备份文件名
     * @return true：成功 false：失败
     */
    public boolean importBackup(String srcDir, String fileName) {
        // Copies srcDir/fileName over the fixed backup file in external storage, where restore reads it.
        boolean result = false;
        File srcFile = new File(srcDir, fileName);
        if (srcFile.exists()) {
            result = FileUtil.copyFile(srcFile, new File(Environment.getExternalStorageDirectory(),
                    "buckup_contacts.zyao"), true);
        }
        return result;
    }

    /**
     * 恢复联系人
     */
    public void restoreContacts() {
        new RestoreTask(this).execute();
    }

    /**
     * 删除本机中的备份文件
     * @return true：成功 false：失败
     */
    public boolean deleteBackup() {
        boolean result = false;
        File srcFile = new File(Environment.getExternalStorageDirectory(),
                "buckup_contacts.zyao");
        // Deletion is tried only when the file exists, and the alert appears only on success; a
        // missing file or a failed delete returns false with no message.
        if (srcFile.exists() && srcFile.delete()) {
            showAlert("备份文件：" + srcFile.getAbsolutePath() + "已删除!");
            result = true;
        }
        return result;
    }

    /**
     * 备份后提示信息，简单对话框
     * @param msg
     */
    public void showAlert(String msg) {
        // Needs a context that can host a dialog; the message reaches the dialog body through
        // AlertCallback.
        new NormalHintDialog(context,
                new AlertCallback(this, msg)).show();
    }
}
