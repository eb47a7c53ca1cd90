/*
 * Screen of contact backup actions in which each row gets its own click listener. findViews hands
 * this activity to BackupManager.setContext before bindClicks attaches the listeners, so the
 * manager has a context by the time any row is tapped. Export and import open a file picker with
 * request codes 1 and 2. onActivityResult then finishes those operations with the returned path
 * and reports success or failure in a short toast.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.dialer.BackupManager;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen for contact backup: back up, restore, export, import, delete.
 */
public class OthersActivity extends BaseActivity {

    /**
     * Field names follow the actions bound to them in bindClicks, not the view ids:
     * backupContactsLayout is R.id.layout_sync and restoreContactsLayout is R.id.layout_backup.
     */
    private LinearLayout backupContactsLayout;
    private LinearLayout restoreContactsLayout;
    private LinearLayout exportLayout;
    private LinearLayout importLayout;
    private LinearLayout deleteLayout;
    private LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);

        setStatusBarColor(R.color.header_background);

        initHeader();

        findViews();

        bindClicks();
    }

    private void initHeader() {
        applyHeaderColor();

        setHeaderTitle(getResources().getString(R.string.others_activity_title));

        headerTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setHeaderSubTitle("更多功能敬请期待...");
        headerSubTitleText.setTextColor(getResources().getColor(R.color.others_subtitle));

        setGuidanceText(String.format("小花专属系列 %s", "001"));

        Bitmap avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        Bitmap roundAvatar = toAvatarBitmap(avatar);

        setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));

        setHeaderImage(R.drawable.image_cancel_btn);
    }

    private void findViews() {
        BackupManager.getInstance().setContext(OthersActivity.this);

        backupContactsLayout = (LinearLayout) findViewById(R.id.layout_sync);
        restoreContactsLayout = (LinearLayout) findViewById(R.id.layout_backup);
        exportLayout = (LinearLayout) findViewById(R.id.layout_export);
        importLayout = (LinearLayout) findViewById(R.id.layout_import);
        deleteLayout = (LinearLayout) findViewById(R.id.layout_delete);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);

        // The shared section title in this layout is hidden with GONE, so it also takes up no
        // space.
        View titleText = findViewById(R.id.txt_section_title);
        titleText.setVisibility(View.GONE);
    }

    private void bindClicks() {
        headerIconView.setOnClickListener(new FinishClickListener(OthersActivity.this));
        backupContactsLayout.setOnClickListener(new BackupContactsClickListener(this));
        restoreContactsLayout.setOnClickListener(new RestoreContactsClickListener(this));
        exportLayout.setOnClickListener(new OthersExportClickListener(this));
        deleteLayout.setOnClickListener(new OthersDeleteClickListener(this));
        importLayout.setOnClickListener(new OthersImportClickListener(this));
        emptyLayout.setOnClickListener(new OthersEmptyClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from OthersExportClickListener. Only the "file" extra is read, and
        // it is used as the directory in filePath + "/" + fileName for the new backup.
        if(1 == requestCode && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle!= null){
                String filePath = bundle.getString("file");
                // The name is a fixed prefix, a 14-digit yyyyMMddHHmmss timestamp and ".xml", so
                // exports made in different seconds get different names.
                String fileName = "联系人备份" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xml";
                if(BackupManager.getInstance().exportBackup(filePath,fileName)){
                    Toast.makeText(this, "导出成功！导出文件为：" + filePath + "/" + fileName, Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(this, "操作失败！", Toast.LENGTH_SHORT).show();
                }

            }
        }
        // Request code 2 comes from OthersImportClickListener; both the directory ("file") and the
        // chosen name ("filename") are read.
        if(2 == requestCode && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle!= null){
                String filePath = bundle.getString("file");
                String fileName = bundle.getString("filename");
                // The extension is the text after the last dot, lowercased: "backup.XML" gives
                // "xml" and is imported. A name with no dot yields the whole name, since
                // lastIndexOf returns -1 and the substring then starts at 0.
                String postfix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
                if(postfix.equalsIgnoreCase("xml")){
                    if(BackupManager.getInstance().importBackup(filePath,fileName)){
                        Toast.makeText(this, "导入成功！导入文件为：" + filePath + "/" + fileName, Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(this, "操作失败！", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(this, "文件格式不正确！", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


}
