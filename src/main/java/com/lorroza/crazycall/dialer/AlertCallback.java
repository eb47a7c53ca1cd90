/*
 * Fills a NormalHintDialog for BackupManager.showAlert with a fixed title and the given message as
 * body, and hides the cancel button; each button callback only cancels the dialog.
 */
package com.lorroza.crazycall.dialer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintCallback;

/**
 * Single-button alert: the cancel button is hidden and both clicks close the dialog.
 */
class AlertCallback implements NormalHintCallback {
	final BackupManager manager;
	final String message;

	AlertCallback(BackupManager backupManager, String msg) {
		manager = backupManager;
		message = msg;
	}

	/**
	 * Called by the dialog with its own views; the title text is fixed and only the body changes
	 * with the message.
	 */
	@Override
	public void onInitViews(TextView titleView, TextView contentView, Button okButton, Button cancelButton) {
		titleView.setText("提示");
		contentView.setText(message);
		cancelButton.setVisibility(View.GONE);
	}
	@Override
	public void onConfirm(NormalHintDialog dialog, View v) {
		dialog.cancel();
	}
	@Override
	public void onCancel(NormalHintDialog dialog, View v) {
		dialog.cancel();
	}
}
