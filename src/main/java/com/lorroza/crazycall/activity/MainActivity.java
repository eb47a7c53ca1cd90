/*
 * Home screen that builds the shared BaseActivity header, may raise a disclaimer dialog, and fills
 * a RecyclerView with menu entries whose taps go to MenuItemClickListener. onCreate runs
 * checkRegistration, initViews, bindListeners and initRecyclerView in that order. initViews looks
 * up recyclerView and bindListeners creates itemListener, and both fields must be set before
 * initRecyclerView hands them to the adapter. Long-pressing the header goes to
 * MainLongClickListener, the header icon goes to AboutClickListener, and the back key opens an
 * exit dialog.
 */
package com.lorroza.crazycall.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.config.MenuConfig;
import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.zyaolibrary.data.NameCodePair;
import com.lorroza.zyaolibrary.init.InitManager;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.dialog.ExitHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.DisclaimerDialog;
import com.lorroza.zyaolibrary.widget.RecyclerViewHelper;
import com.lorroza.zyaolibrary.widget.menu.MenuAdapter;
import com.lorroza.zyaolibrary.widget.menu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Created in bindListeners and passed to the MenuAdapter in initRecyclerView; if those two
     * calls were swapped in onCreate, the adapter would receive null.
     */
    private OnMenuItemClickListener itemListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setStatusBarColor(R.color.header_background);

        checkRegistration();

        initViews();

        bindListeners();

        initRecyclerView();
    }

    private void checkRegistration() {
        // The disclaimer shows when isFirstRunning returns false, or when InitManager reports
        // expired or disabled. The screen opens without it only when isFirstRunning is true and
        // neither InitManager flag is set.
        if (!SettingsStore.getInstance().isFirstRunning()
                || InitManager.getInstance().isExpired()
                || InitManager.getInstance().isDisabled()) {
            DisclaimerDialog dialog = new DisclaimerDialog(
                    MainActivity.this, new MainDialogListener(MainActivity.this));
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    private void initViews() {
        applyHeaderColor();

        setHeaderTitle(getResources().getString(R.string.app_name));

        setHeaderSubTitle(getString(R.string.app_sub_title));

        setGuidanceText(String.format("小花专属系列 %s", "001"));

        Bitmap avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        // The logo is turned into an avatar bitmap and then resized with 100.0F before it becomes
        // the header avatar.
        Bitmap roundAvatar = toAvatarBitmap(avatar);

        setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));

        setHeaderImage(R.drawable.configure_list_about);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void bindListeners() {
        headerView.setOnLongClickListener(new MainLongClickListener(this));
        headerIconView.setOnClickListener(new AboutClickListener(this));
        itemListener = new MenuItemClickListener(this);
    }

    private View initRecyclerView() {

        RecyclerViewHelper.getInstance().configure(
                recyclerView, MainActivity.this, 2, 1);

        // The adapter is rebuilt from buildMenuItems each time this runs and receives the listener
        // created earlier in bindListeners.
        MenuAdapter adapter = new MenuAdapter(MainActivity.this, buildMenuItems());
        adapter.setOnItemClickListener(itemListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Menu items in display order; with MenuConfig.showAutoCall the list holds six entries, otherwise
     * five.
     */
    private List<NameCodePair> buildMenuItems() {
        ArrayList<NameCodePair> items = new ArrayList<NameCodePair>();
        // The auto-call entry is the only optional one and, when present, comes first, which moves
        // every later entry down one position.
        if (MenuConfig.showAutoCall) {
            items.add(new NameCodePair(
                    R.mipmap.zyao01,
                    getResources().getString(R.string.auto_call_activity_title)));
        }
        items.add(new NameCodePair(
                R.mipmap.zyao02,
                getResources().getString(R.string.my_contact_activity_title)));
        items.add(new NameCodePair(
                R.mipmap.zyao03,
                getResources().getString(R.string.title_activity_car)));
        items.add(new NameCodePair(
                R.mipmap.zyao10,
                getResources().getString(R.string.title_activity_one_click_dialing)));
        items.add(new NameCodePair(
                R.mipmap.zyao07,
                getResources().getString(R.string.query_number_address_activity_title)));
        items.add(new NameCodePair(
                R.mipmap.zyao15,
                getResources().getString(R.string.others_activity_title)));
        return items;
    }


    public void showExitDialog() {
        final ExitHintDialog exitAlertDialog = new ExitHintDialog(MainActivity.this, new ExitDialogListener(this));
        exitAlertDialog.show();
    }

    /**
     * Back does not call super, so it never closes the screen itself; it opens ExitHintDialog,
     * whose ExitDialogListener decides what happens next.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
