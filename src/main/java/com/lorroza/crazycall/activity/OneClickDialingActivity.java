/*
 * Lists the stored one-click dial contacts in a RecyclerView and opens AddOneClickContactActivity
 * to add new ones. onCreate runs initViews, then bindListeners, then setupList. The order matters
 * because setupList hands the itemClickListener and longClickListener fields to the adapter, and
 * bindListeners is what sets them; in any other order the adapter would get null. The list is
 * rebuilt from DatabaseManager with a new adapter at start, when the add screen returns, and
 * whenever the long-click handler runs the Runnable it was given.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.adapter.ContactListAdapter;
import com.lorroza.crazycall.adapter.OnItemClickListener;
import com.lorroza.crazycall.adapter.OnItemLongClickListener;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.zyaolibrary.widget.RecyclerViewHelper;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

import java.util.List;

/**
 * 一键拨号
 */
public class OneClickDialingActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private ImageView addButton;
    private TextView titleText;
    private ImageView helpButton;

    // 初始化视图
    private void initViews() {
        rootLayout = (LinearLayout)findViewById(R.id.view_popup_menu_root);
        addButton = (ImageView)findViewById(R.id.btn_one_click_dial_add);
        // Both buttons are made visible in code, whatever the layout declares.
        addButton.setVisibility(View.VISIBLE);

        titleText = (TextView)findViewById(R.id.text_popup_menu_title);
        titleText.setText(R.string.one_click_dial_title);

        helpButton = (ImageView)findViewById(R.id.img_help);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setImageResource(R.drawable.btn_help_white);

        contactList = (RecyclerView)findViewById(R.id.list_one_click_dial_contact);
    }

    private RecyclerView contactList;

    // 设置列表
    final View setupList() {
        // Runs on every refresh, so configure is applied again to the same view each time.
        RecyclerViewHelper.getInstance().configure(contactList, this, 2, 1);

        // 准备数据
        List<PictureContact> contactItems = loadContacts();
        // 准备Adapter
        ContactListAdapter adapter = new ContactListAdapter(
                this, contactItems);

        // 注册点击事件以及长按事件
        adapter.setItemClickListener(itemClickListener);
        adapter.setItemLongClickListener(longClickListener);


        // 设置Adapter
        contactList.setAdapter(adapter);


        return contactList;
    }

    // 回调接口
    private OnItemLongClickListener longClickListener;
    private OnItemClickListener itemClickListener;

    // 绑定监听器
    private void bindListeners() {
        addButton.setOnClickListener(new AddButtonClickListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
        // 初始化接口
        itemClickListener = new CallItemClickListener(this);
        // The Runnable calls setupList, which lets the long-click handler trigger a full reload of
        // the list.
        longClickListener = new ContactLongClickListener(this, new Runnable() {
            @Override
            public void run() {
                setupList();
            }
        });
    }

    // 打开新增界面
    final void openAddContact() {
        // 跳转到新增一键拨号界面
        Intent launchIntent = new Intent(this, AddOneClickContactActivity.class);
        // 4096 must match the request code checked in onActivityResult, or the list will not
        // refresh after adding.
        startActivityForResult(launchIntent, 4096);

    }

    private List<PictureContact> loadContacts () {
        // 获取所有的一键拨号联系人
        // The list comes from the shared DatabaseManager singleton, so contacts added
        // elsewhere show up on the next refresh.
        return DatabaseManager.getInstance().getPictures();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever the result code is, so a cancelled add also reloads the list from the
        // database.
        if (requestCode == 4096) {
            // 刷新列表
            setupList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_click_dialing);
        setStatusBarColor(R.color.header_background_red);


        // 初始化视图
        initViews();

        // 设置监听器
        bindListeners();

        // 初始化列表
        setupList();

    }

    // 打开新增界面
    static class AddButtonClickListener implements View.OnClickListener {
        final OneClickDialingActivity activity;

        AddButtonClickListener(OneClickDialingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openAddContact();
        }
    }
}
