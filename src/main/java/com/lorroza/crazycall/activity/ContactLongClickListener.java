/*
 * Handles a long press on a saved picture contact by logging its id and opening a hint dialog
 * driven by DeleteContactDialogHelper. That dialog asks the user to confirm the delete and runs
 * the refresh runnable once the row is removed.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.adapter.OnItemLongClickListener;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

import java.util.List;

class ContactLongClickListener implements OnItemLongClickListener {

    final BaseActivity activity;

    // Rebuilds the screen's list after a delete.
    final Runnable refresh;

    ContactLongClickListener(BaseActivity activity, Runnable refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onItemLongClick(View view, int position, List<PictureContact> list) {
        // list.get(position) is read before the dialog opens, so a position out of range fails
        // here.
        LogUtil.logInfo(getClass().getSimpleName(),"list.get(position).getId()::" + list.get(position).getId());
        NormalHintDialog alertDialog = new NormalHintDialog(activity, new DeleteContactDialogHelper(this, list, position));
        alertDialog.show();
    }

}
