/*
 * Fills the one-key dial dialog with the contact's name and number and turns its two buttons into
 * SIM choices. Confirm dials with slot 0 and cancel with slot 1, and both then close the dialog.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.crazycall.storage.DialService;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintCallback;

import java.util.List;

class OneKeyCallDialogHelper implements NormalHintCallback {

    final CallItemClickListener listener;

    final List<PictureContact> list;

    final int position;

    OneKeyCallDialogHelper(CallItemClickListener listener,List<PictureContact> list, int position) {
        this.listener = listener;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onInitViews(TextView title, TextView message, Button confirm, Button cancel) {
        title.setText("一键拨号");
        message.setText(list.get(position).getName() + "\n"
                + list.get(position).getNumber() + "\n\n请选择使用的SIM卡:\n（单卡手机用户任选）");
        // The confirm and cancel buttons are relabelled as SIM 1 and SIM 2, so cancel here places
        // a call rather than backing out.
        confirm.setText("SIM卡1");
        cancel.setText("SIM卡2");
    }

    @Override
    public void onConfirm(NormalHintDialog dialog, View view) {
        // The number is trimmed and has its inner spaces removed before dialing, e.g. " 138 0000
        // 1111" becomes "13800001111".
        DialService.getInstance().dial(listener.activity, list.get(position).getNumber().trim().replace(" ", ""), true, 0);
        dialog.cancel();
    }

    @Override
    public void onCancel(NormalHintDialog dialog, View view) {
        DialService.getInstance().dial(listener.activity, list.get(position).getNumber().trim().replace(" ", ""), true, 1);
        dialog.cancel();
    }

}
