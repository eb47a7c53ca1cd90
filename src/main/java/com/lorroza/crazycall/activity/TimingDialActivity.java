/*
 * One-click dialing list screen: it shows the contacts returned by DatabaseManager.getPictures in
 * a RecyclerView and rebuilds that list whenever it may have changed. onCreate finds the views and
 * creates the click listeners before calling refreshList, because each refresh hands the current
 * listener fields to a new ContactListAdapter. openContactPicker starts TimingDialContactActivity
 * with request code 4112. Returning from it, or the long-click listener running its refresh
 * Runnable, reloads the list.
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
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.widget.RecyclerViewHelper;

import java.util.List;

public class TimingDialActivity extends BaseActivity {


    private LinearLayout titleLayout;
    private ImageView backButton;
    private TextView titleText;
    private ImageView addButton;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private LinearLayout headerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_dial);

        setStatusBarColor(R.color.header_background);

        initViews();

        bindListeners();

        refreshList();
    }

    private void initViews() {
        titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        backButton = (ImageView) findViewById(R.id.img_cancel_button);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.txt_header_title);
        titleText.setText(R.string.title_activity_one_click_dialing);
        addButton = (ImageView) findViewById(R.id.img_exam_button);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.drawable.device_add);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        headerLayout = (LinearLayout) findViewById(R.id.layout_header);
        headerLayout.setAlpha(0.5f);
    }

    /**
     * Each call re-applies the RecyclerViewHelper setup and installs a fresh adapter over a new
     * database read instead of updating the old adapter; the returned view is always the
     * recyclerView field.
     */
    final View refreshList() {
        RecyclerViewHelper.getInstance().configure(
                recyclerView, TimingDialActivity.this, 2, 1);

        ContactListAdapter adapter = new ContactListAdapter(
                TimingDialActivity.this, loadTimingList());
        adapter.setItemClickListener(itemClickListener);
        adapter.setItemLongClickListener(itemLongClickListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }


    private void bindListeners() {
        backButton.setOnClickListener(new TimingDialCloseListener(this));
        addButton.setOnClickListener(new TimingDialAddListener(this));

        itemClickListener = new CallItemClickListener(this);
        // The Runnable lets ContactLongClickListener call refreshList on this activity whenever it
        // chooses to run it.
        itemLongClickListener = new ContactLongClickListener(this, new Runnable() {
            @Override
            public void run() {
                refreshList();
            }
        });
    }

    final void openContactPicker() {
        startActivityForResult(new Intent(
                TimingDialActivity.this, TimingDialContactActivity.class), 4112);
    }

    /**
     * Reads straight from the DatabaseManager singleton on every call; nothing is cached in this
     * activity.
     */
    private List<PictureContact> loadTimingList() {
        return DatabaseManager.getInstance().getPictures();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads whenever request 4112 returns, whatever the result code, so a cancelled
        // add also triggers a refresh.
        if (requestCode == 4112) {
            refreshList();
        }
    }
}
