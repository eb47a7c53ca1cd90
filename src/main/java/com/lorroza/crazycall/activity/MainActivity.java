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

/**
 * Home screen: builds the header and the menu grid, and asks for registration when needed.
 */
public class MainActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private OnMenuItemClickListener itemListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968607);

        setStatusBarColor(2131492944);

        // Runs before the views are built, so the registration dialog is requested as the screen
        // first appears.
        checkRegistration();

        initViews();

        // Must run before initRecyclerView, because the adapter is given itemListener, which is
        // still null until this call.
        bindListeners();

        initRecyclerView();
    }

    private void checkRegistration() {
        // Any one of the three conditions shows the registration dialog: not registered, expired
        // or disabled.
        if (!SettingsStore.getInstance().isFirstRunning()
                || InitManager.getInstance().isExpired()
                || InitManager.getInstance().isDisabled()) {
            DisclaimerDialog dialog = new DisclaimerDialog(
                    MainActivity.this, new MainDialogListener(MainActivity.this));
            // Guards against showing the same dialog twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    private void initViews() {
        applyHeaderColor();

        setHeaderTitle(getResources().getString(2131165211));

        setHeaderSubTitle(getString(2131165212));

        setGuidanceText(String.format("小花专属系列 %s", "001"));

        Bitmap avatar = BitmapFactory.decodeResource(getResources(), 2130903067);

        Bitmap bkgndAvatar = toAvatarBitmap(avatar);

        setHeaderAvatar(resizeBitmap(bkgndAvatar, 100.0F));

        setHeaderImage(2130837569);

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

        MenuAdapter adapter = new MenuAdapter(MainActivity.this, buildMenuItems());
        adapter.setOnItemClickListener(itemListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Menu items in display order; with MenuConfig.showAutoCall the list holds six entries, otherwise
     * five.
     */
    private List buildMenuItems() {
        ArrayList items = new ArrayList();
        if (MenuConfig.showAutoCall) {
            items.add(new NameCodePair(
                    2130903068,
                    getResources().getString(2131165213)));
        }
        items.add(new NameCodePair(
                2130903069,
                getResources().getString(2131165235)));
        items.add(new NameCodePair(
                2130903070,
                getResources().getString(2131165248)));
        items.add(new NameCodePair(
                2130903077,
                getResources().getString(2131165249)));
        items.add(new NameCodePair(
                2130903074,
                getResources().getString(2131165240)));
        items.add(new NameCodePair(
                2130903082,
                getResources().getString(2131165236)));
        return items;
    }


    public void showExitDialog() {
        final ExitHintDialog exitAlertDialog = new ExitHintDialog(MainActivity.this, new ExitDialogListener(this));
        exitAlertDialog.show();
    }

    /**
     * Back never closes the screen directly; it always goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
