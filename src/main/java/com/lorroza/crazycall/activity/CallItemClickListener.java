/*
 * Handles a tap on a saved picture contact by opening a hint dialog. A OneKeyCallDialogHelper
 * supplies the dialog's texts and buttons and dials the tapped entry on the SIM card the user
 * picks.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.adapter.OnItemClickListener;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;

import java.util.List;

class CallItemClickListener implements OnItemClickListener {

    final BaseActivity activity;

    CallItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, List<PictureContact> list) {
        NormalHintDialog alertDialog = new NormalHintDialog(activity, new OneKeyCallDialogHelper(this,list,position));
        alertDialog.show();
    }

}
