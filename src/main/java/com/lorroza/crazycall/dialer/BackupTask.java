/*
 * Runs a contact backup off the main thread for BackupManager. It shows the progress dialog, loads
 * the contacts through ContactBackup, rewrites the backup file in external storage, then closes
 * the progress dialog and shows the resulting message.
 */
package com.lorroza.crazycall.dialer;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.lorroza.crazycall.bean.TaskInfo;
import com.lorroza.crazycall.storage.ContactBackup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

class BackupTask extends AsyncTask<Void, String, String> {
	final BackupManager manager;
	BackupTask(BackupManager backupManager) {
		manager = backupManager;
	}
	@Override
	protected void onPreExecute() {
		manager.showProgress("联系人备份中...");
	}
	@Override
	protected String doInBackground(Void... params) {
		//备份联系人
		String msg = "";
		try {
			List<TaskInfo> contacts = ContactBackup.loadContacts(manager.context);
			
			File dstFile = new File(Environment.getExternalStorageDirectory(), "buckup_contacts.zyao");
			// An existing backup is removed and recreated, so each run replaces the previous
			// backup instead of adding to it.
			if (dstFile.exists()) {
				Log.v("exist", "已删除"+contacts.size());
				
				dstFile.delete();
			}
			dstFile.createNewFile();
			
			boolean backedUp = ContactBackup.saveBackup(contacts, new FileOutputStream(dstFile));
			
			// The one-second pause keeps the progress dialog visible at least that long after
			// saving.
			SystemClock.sleep(1000);
			if (backedUp) {
				msg = "共备份" + contacts.size() + "个联系人，您的备份保存位置：\n" + dstFile.getPath();
			}
			if(!backedUp) {
				msg = "联系人备份出错了！";
			}
		} catch (Exception e) {
			// Any exception, including one from loading contacts or creating the file, gives this
			// generic error text instead of the count.
			msg =  "备份出错了！";
			e.printStackTrace();
		}
		return msg;
	}
	@Override
	protected void onPostExecute(String msg) {
		manager.progressDialog.cancel();
		manager.showAlert(msg);
	}
}
