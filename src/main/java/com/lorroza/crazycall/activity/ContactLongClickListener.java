package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.crazycall.adapter.OnItemLongClickListener;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

import java.util.List;

/**
 * A long press on a favourite opens a confirm dialog that deletes it.
 */
class ContactLongClickListener implements OnItemLongClickListener {

    final TimingDialActivity activity;

    ContactLongClickListener(TimingDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position, List list) {
        // Logs the database id of the pressed contact before the dialog opens.
        LogUtil.logInfo(getClass().getSimpleName(),"list.get(position).getmUserID()::" + ((PictureContact) list.get(position)).getId());
        NormalHintDialog alertDialog = new NormalHintDialog(activity, new DeleteContactDialogHelper(this, list, position));
        alertDialog.show();
    }

}
