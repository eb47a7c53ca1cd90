/*
 * Supplies the texts and button actions for the delete-confirm dialog. It shows the contact's name
 * and number, deletes the stored picture contact by id on confirm, and closes the dialog either
 * way.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintCallback;

import java.util.List;

class DeleteContactDialogHelper implements NormalHintCallback {

    final ContactLongClickListener listener;

    final List<PictureContact> list;

    final int position;

    DeleteContactDialogHelper(ContactLongClickListener listener, List<PictureContact> list, int position) {
        this.listener = listener;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onInitViews(TextView title, TextView message, Button confirm, Button cancel) {
        title.setText("提示");
        // The position is read again at confirm, so the list must not change while the dialog is
        // open.
        message.setText(list.get(position).getName() + "\n"
                + list.get(position).getNumber() + "\n\n确认删除吗？");
        confirm.setText("确定");
        cancel.setText("取消");
    }

    @Override
    public void onConfirm(NormalHintDialog dialog, View view) {
        // The refresh runnable runs only when deletePicture reports success, so a failed delete
        // leaves the list as it is while the dialog still closes.
        if (DatabaseManager.getInstance().deletePicture(list.get(position).getId())) {
            listener.refresh.run();
        }
        dialog.cancel();
    }

    @Override
    public void onCancel(NormalHintDialog dialog, View view) {
        dialog.cancel();
    }

}
