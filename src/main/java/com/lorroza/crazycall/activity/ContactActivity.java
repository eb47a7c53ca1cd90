/*
 * Shows either the phone's contacts or its blocked numbers in a list and dials the tapped entry.
 * onCreate reads the mode from the intent, sets up the header and close button, then starts a
 * ContactLoader thread. The loader queries the matching content provider and fills two parallel
 * lists: ContactInfo objects and display strings. It then posts back to the UI thread to install
 * the adapter and hide the loading layout. ItemClickListener uses the adapter position as an index
 * into contacts, which is null until that post runs.
 */
package com.lorroza.crazycall.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.storage.DialService;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    ListView contactListView;
    int contactType; // 0-联系人，1-黑名单
    LinearLayout loadingLayout;
    private LinearLayout contentLayout;
    private ImageView closeButton;
    private TextView headerText;
    private ImageView hintImage;

    ProgressBar progressBar;

    /**
     * Set only on the UI thread by ContactLoader, and holds entries in the same order as the
     * adapter rows, so a list position indexes it directly.
     */
    List<ContactInfo> contacts = null;

    /**
     * 初始化视图
     */
    private void initViews() {
        // A missing extra gives 0, the contact list. A value other than 0 or 1 leaves the header
        // unset and still loads contacts, because the loader only tests for 1.
        contactType = getIntent().getIntExtra("contact_key", 0);
        progressBar = (ProgressBar) findViewById(R.id.loading_process);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        contactListView = (ListView) findViewById(R.id.contact_list);

        contentLayout = (LinearLayout) findViewById(R.id.layout_ll_footer_sidebar);
        closeButton = (ImageView) findViewById(R.id.footer_iv_right);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.ic_title_close);

        headerText = (TextView) findViewById(R.id.footer_title);
        switch (contactType) {
            case 0:
                headerText.setText(R.string.contact_list);
                break;
            case 1:
                headerText.setText(R.string.black_list);
                break;
            default:
                break;
        }

        hintImage = (ImageView) findViewById(R.id.footer_iv_left);
        hintImage.setVisibility(View.INVISIBLE);

    }

    private void bindListeners() {
        closeButton.setOnClickListener(new FinishClickListener(this));
        contactListView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setStatusBarColor(R.color.colorTextRed);
        initViews();
        bindListeners();

        // The provider query runs off the main thread, and the loader only touches views inside
        // runOnUiThread.
        new Thread(new ContactLoader(this)).start();
    }

    // 点击拨号
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final ContactActivity activity;

        ItemClickListener(ContactActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // No rows exist before the adapter is set, so contacts is already assigned by the time
            // a click can arrive.
            ContactInfo contact = activity.contacts.get(position);
            DialService.getInstance().dial(activity, contact.getPhone(), false, 0);
        }
    }

    // 后台读取联系人或黑名单，完成后在主线程显示列表
    static class ContactLoader implements Runnable {
        final ContactActivity activity;

        ContactLoader(ContactActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            final List<ContactInfo> list = new ArrayList<ContactInfo>();
            final List<String> rows = new ArrayList<String>();
            // Mode 1 reads the blocked-number table; every other value reads phone-number data
            // rows, one row per number.
            Uri uri = activity.contactType == 1 ? BlockedNumberContract.BlockedNumbers.CONTENT_URI
                    : ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection = activity.contactType == 1
                    ? new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}
                    : new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContactInfo contact = new ContactInfo();
                    contact.setPhone(cursor.getString(0));
                    // The blocked-number projection has a single column, so index 1 would not
                    // exist; the name is left empty instead.
                    contact.setName(activity.contactType == 1 ? "" : cursor.getString(1));
                    list.add(contact);
                    // trim drops the leading space when the name is empty, e.g. "" + " " +
                    // "5550100" shows as "5550100".
                    rows.add((contact.getName() + " " + contact.getPhone()).trim());
                }
                cursor.close();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // contacts is assigned before the adapter is installed, so every row a click
                    // can target already has its ContactInfo.
                    activity.contacts = list;
                    activity.contactListView.setAdapter(new ArrayAdapter<String>(activity,
                            android.R.layout.simple_list_item_1, rows));
                    activity.loadingLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
