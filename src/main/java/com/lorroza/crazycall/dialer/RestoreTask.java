package com.lorroza.crazycall.dialer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.util.Log;

import com.lorroza.crazycall.bean.TaskInfo;
import com.lorroza.crazycall.storage.ContactBackup;
import com.lorroza.crazycall.storage.ContactSaver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
  用来异步进行联系人恢复
 */
class RestoreTask extends AsyncTask<Void, Long, String> {
	final BackupManager manager;
	RestoreTask(BackupManager backupManager) {
		manager = backupManager;
	}
	@Override
	protected void onPreExecute() {
		manager.showProgress("联系人恢复中...");
	}
	@Override
	protected String doInBackground(Void... params) {
		String msg = "";
		// 1.找到备份文件
		try {
			File src = new File(Environment.getExternalStorageDirectory(), "buckup_contacts.zyao");
			// A missing file fails here and gives the "no backup" message; a failure while parsing
			// gives the "invalid backup" message.
			InputStream inputStream = new FileInputStream(src);
			try {
				// 2.得到备份的联系人信息 得到联系人集合
				List<TaskInfo> contacts = ContactBackup.loadBackup(inputStream);
				
				Log.v("开始导入！", contacts.size()+"");
				
				
				long reImportedCount = 0;
				// 3.拿到联系人，做重复性验证 并将其导入到手机的通讯录   对比已有联系人，防止 重复导入
				boolean restored = true;
				//获取到手机中的联系人号码
				ArrayList<String> phoneNumbers = loadExistingNumbers();
				for (TaskInfo contact : contacts) {
					// Contacts whose backed-up number is already in the phone are skipped; contact
					// ids differ between phones and after deletions, so they are not compared.
					if (phoneNumbers.contains(contact.getNumber())) {
						continue;
					}
					// 4.拿到联系人信息-->将联系人信息保存到通讯录
					ContactSaver contactSaver = new ContactSaver();
					// Any failed save makes restored false, even when a later one succeeds.
					if (contactSaver.saveContact(manager.context, contact.getName(), contact.getNumber(),contact.getRemark())) {
						reImportedCount += 1;
					} else {
						restored = false;
					}
				}
				SystemClock.sleep(1000);
				if (restored) {
					msg = "联系人导入成功，共导入" + reImportedCount + "个联系人！";
				}
				if(!restored) {
					msg = "联系人导入失败！";
				}
				
			} catch (Exception e) {
				msg = "找到的备份文件失效！";
				e.printStackTrace();
			}
		} catch (Exception e) {
			msg = "没有找到备份文件！";
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * 读出手机中的所有联系人号码  String列表
	 */
	private ArrayList<String> loadExistingNumbers() {
		// Returns every phone number row as stored, so it can be matched against backed-up
		// numbers.
		ArrayList<String> numbers = new ArrayList<String>();
		ContentResolver resolver = manager.context.getContentResolver();
		Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null, null, null, null);
		while (cursor.moveToNext()) {
			String number = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			numbers.add(number);
		}
		cursor.close();
		return numbers;
	}/* 查询出数据库中所有联系人的号码 */

	@Override
	protected void onPostExecute(String msg) {
		manager.progressDialog.cancel();
		manager.showAlert(msg);
	}
}
