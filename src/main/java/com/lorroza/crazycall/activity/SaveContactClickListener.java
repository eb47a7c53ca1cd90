/*
 * Saves the timing-dial contact from the form. Name and number must be non-empty and a photo must
 * be present. The name, number, chosen time as remark and a half-size photo are then stored, and
 * the screen finishes with RESULT_OK.
 */
package com.lorroza.crazycall.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.utils.DisplayUtil;

class SaveContactClickListener implements View.OnClickListener {

    final TimingDialContactActivity activity;

    SaveContactClickListener(TimingDialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and only the first failure shows its tip. The text is not trimmed,
        // so spaces alone pass.
        if (activity.nameEdit.getText().toString().isEmpty()) {
            activity.showTip(activity.tipView, "姓名不能为空");
        } else if (activity.numberEdit.getText().toString().isEmpty()) {
            activity.showTip(activity.tipView, "号码不能为空");
        } else {
            if (activity.getPhotoBitmap() == null) {
                activity.showTip(activity.tipView, "一键增加失败");
            } else {
                PictureContact pictureContact = new PictureContact();

                pictureContact.setName(activity.nameEdit.getText().toString());
                pictureContact.setNumber(activity.numberEdit.getText().toString());
                pictureContact.setRemark(activity.timeText.getText().toString());
                Bitmap photo = activity.getPhotoBitmap();
                int width = photo.getWidth();
                int height = photo.getHeight();
                // Each side is halved with integer division, e.g. 101 by 60 becomes 50 by 30.
                Bitmap halfSizePhoto = DisplayUtil.scaleBitmap(photo, width / 2, height / 2);
                pictureContact.setPictureFromBitmap(halfSizePhoto);

                long id = DatabaseManager.getInstance().insertPicture(pictureContact);
                // On an insert failure (-1) the screen stays open with no tip shown.
                if (id != -1) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }

}
