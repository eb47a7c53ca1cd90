/*
 * Collects a name and number for a one-click dial entry, lets a contact picker fill them in along
 * with a header avatar, and saves the result through DatabaseManager. onCreate sets the layout,
 * then calls initViews to find the views and build the header, then calls bindListeners, which
 * depends on those fields already being found. The + button on the number field and the contact
 * row both start the same contact selection. Its result arrives in onActivityResult and replaces
 * the avatar, name and number. The header icon acts as confirm: it validates the form, inserts the
 * entry, and finishes with RESULT_OK only if the insert succeeds.
 */
package com.lorroza.crazycall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoAddSplitNumEditText;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoClearEditText;

/**
 * 添加一个一键拨号
 */
public class AddOneClickContactActivity extends BaseActivity {

    /**
     * Created with the looper of the thread that builds the activity; every showTip call posts its
     * hide task here.
     */
    private Handler handler = new Handler();
    /**
     * Created on the first showTip call and reused after that, so removeCallbacks can find the
     * earlier post; it keeps the view passed on that first call.
     */
    private Runnable hideTipTask = null;

    // 缩放图片
    final Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Scales each axis on its own, so the aspect ratio changes when the ratios differ: a
        // 130x65 bitmap scaled to 260x260 gives sx 2.0 and sy 4.0. A null bitmap returns null.
        Bitmap resizedBitmap = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The float cast avoids integer division, which would turn 260/520 into 0 and collapse
            // the bitmap.
            float sx = (float)newWidth / w;
            float sy = (float)newHeight / h;
            matrix.postScale(sx, sy);
            // Passing true asks createBitmap to filter the source, which smooths the pixels as
            // they are scaled.
            resizedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, w, h, matrix, true);
        }
        return resizedBitmap;
    }

    ZYaoAddSplitNumEditText splitNumEditText;
    ZYaoClearEditText nameEdit;
    TextView tipView;

    private void initViews() {
        applyHeaderColor();
        setHeaderTitle(getResources().getString(
                R.string.one_click_dial_add_item_title));
        // Sets the title typeface to normal style right after the title text is set.
        headerTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setHeaderSubTitle("疯狂，这只是一个开始而已...");
        setGuidanceText(String.format("小红专属系列 %s", "001"));

        // Default avatar, shown until a contact is picked; onActivityResult uses the same resource
        // when the result has no image.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.device_delete_sel);
        BitmapDrawable drawable = new BitmapDrawable(toAvatarBitmap(bitmap));
        setHeaderAvatar(drawable);
        setHeaderImage(R.drawable.button_confirm_click);

        // ConfirmClickListener reads these views through the activity, so they are package-visible
        // fields rather than locals.
        splitNumEditText = (ZYaoAddSplitNumEditText)findViewById(R.id.edit_add_oneclick_num);
        nameEdit = (ZYaoClearEditText)findViewById(R.id.edit_add_oneclick_name);
        splitNumEditText.setOpenSplitNum(true);
        splitNumEditText.setMaxLength(20);

        tipView = (TextView)findViewById(R.id.txt_tip);
        // INVISIBLE keeps the tip's space in the layout, so showing it later does not move the
        // other views.
        tipView.setVisibility(View.INVISIBLE);

        contactLayout = (LinearLayout) findViewById(R.id.layout_select_contact);
        selectContactLabel = (TextView) findViewById(R.id.text_select_contact);
        selectContactLabel.setText("添加到一键拨号");
    }

    // 提示
    final void showTip(TextView view, String tip) {
        // The text appears at once and is hidden by the shared task 2500 ms after the most recent
        // call.
        view.setVisibility(View.VISIBLE);
        view.setText(tip);

        if (hideTipTask == null) {
            hideTipTask = new ClearTextRunnable(this, view);
        }

        // Each call removes the earlier post before posting again, so a fast second tip is not
        // hidden early by the first one's timer.
        handler.removeCallbacks(hideTipTask);
        handler.postDelayed(hideTipTask, 2500L);
    }

    // 绑定监听器
    private void bindListeners() {
        // 处理+
        splitNumEditText.setOnAddClickListener(new SelectContactClickListener(this));

        // 注册点击
        contactLayout.setOnClickListener(new ContactPickClickListener(this));

        // 点击确认按钮
        headerIconView.setOnClickListener(new ConfirmClickListener(this));
    }

    // 要选择的联系人
    private LinearLayout contactLayout;
    private TextView selectContactLabel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code; a cancelled pick leaves the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            byte[] bytes = data.getByteArrayExtra("img");
            if (bytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // 260 dp becomes pixels through the screen density, and the cast truncates it: at
                // density 2.0 this is 520 px, so the picked image is scaled to a 520x520 square.
                int newSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        260.0F,
                        getResources().getDisplayMetrics());
                bitmap = scaleBitmap(bitmap, newSize, newSize);
                BitmapDrawable drawable = new BitmapDrawable(toAvatarBitmap(bitmap));
                setHeaderAvatar(drawable); // 替换为选中联系人的图像
            } else { // 我们需要设置默认的图像
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.device_delete_sel);
                BitmapDrawable drawable = new BitmapDrawable(toAvatarBitmap(bitmap));
                setHeaderAvatar(drawable); // 使用默认图像
            }

            // 替换联系人名称
            nameEdit.setText(data.getStringExtra("name").trim());

            // 替换号码
            splitNumEditText.setText(data.getStringExtra("number").trim());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oneclick_contact);
        setStatusBarColor(R.color.header_background_red);

        // 初始化视图
        initViews();

        // 绑定监听
        bindListeners();

    }

    // 从联系人列表选择（带头像）
    static class ContactPickClickListener implements View.OnClickListener {
        final AddOneClickContactActivity activity;

        ContactPickClickListener(AddOneClickContactActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Calls the + button's handler directly through onAddClick, so tapping the row and
            // tapping + start the same selection.
            new SelectContactClickListener(activity).onAddClick();
        }
    }

    // 检查并保存一键拨号联系人
    static class ConfirmClickListener implements View.OnClickListener {
        final AddOneClickContactActivity activity;

        ConfirmClickListener(AddOneClickContactActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Both values are trimmed, so input made only of spaces counts as empty; when both are
            // empty, only the name tip is shown.
            String name = activity.nameEdit.getText().toString().trim();
            String number = activity.splitNumEditText.getText().toString().trim();
            if (name.isEmpty()) {
                activity.showTip(activity.tipView, "姓名不能为空");
            } else if (number.isEmpty()) {
                activity.showTip(activity.tipView, "号码不能为空");
            } else {
                PictureContact contact = new PictureContact();
                contact.setName(name);
                contact.setNumber(number);
                // The remark is always stored as an empty string.
                contact.setRemark("");
                contact.setPictureFromBitmap(activity.getPhotoBitmap());
                // Only a result other than -1 sets RESULT_OK and closes the screen; on -1 the form
                // stays open and no tip is shown.
                if (DatabaseManager.getInstance().insertPicture(contact) != -1) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }
}
