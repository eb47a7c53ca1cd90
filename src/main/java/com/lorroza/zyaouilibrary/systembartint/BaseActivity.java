/*
 * An abstract Activity base that tints the status bar and wires up a custom Toolbar.
 * setStatusBarTint stores the colour resource, which initToolbar later applies as the toolbar
 * background, so it must run before initToolbar. initToolbar looks up every toolbar view by id.
 * The setter methods then write to those views, so they need initToolbar to have run first.
 */
package com.lorroza.zyaouilibrary.systembartint;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroza.zyaouilibrary.ViewIds;

/**
 * Activity基类,提供基础Toolbar
 */
public abstract class BaseActivity extends Activity {
    /**
     * Stays 0 when setStatusBarTint is never called, and setBackgroundResource(0) then clears the
     * toolbar background.
     */
    private int toolbarBackgroundRes;
    /**
     * 设置状态栏的背景颜色,同时作为Toolbar的背景
     * 
     * @param colorRes 背景颜色
     */
    protected void setStatusBarTint(int colorRes) {
        this.toolbarBackgroundRes = colorRes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // The translucent flag lets the window draw under the status bar, so the tint view
            // placed there by StatusBarTintHelper shows through.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;// 半透明状态栏
            window.setAttributes(winParams);
        }
        StatusBarTintHelper tint = new StatusBarTintHelper(this);
        tint.setStatusBarTintEnabled(true);
        tint.setStatusBarTintResource(colorRes);
    }

    protected Toolbar         toolbar;
    protected ImageView       toolbarLogo;
    protected TextView        titleView;
    protected TextView        subtitleView;
    private TextView        subtitle2View;
    private TextView bottomTextView;
    protected ImageView rightImageView;

    protected void setToolbarLogo(Drawable logo) {
        toolbarLogo.setImageDrawable(logo);
    }

    protected void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar.setBackgroundResource(toolbarBackgroundRes);
        toolbarLogo = (ImageView) findViewById(ViewIds.toolbar_logo);
        titleView = (TextView) findViewById(ViewIds.toolbar_title);
        subtitleView = (TextView) findViewById(ViewIds.toolbar_subtitle);
        subtitle2View = (TextView) findViewById(ViewIds.toolbar_subtitle2);
        bottomTextView = (TextView) findViewById(ViewIds.toolbar_bottom_tv);
        rightImageView = (ImageView) findViewById(ViewIds.title_right_iv);
    }

    protected void setRightIcon(int iconRes){
        rightImageView.setImageResource(iconRes);
    }

    protected void setSubtitle(String subTitle) {
        subtitleView.setText(subTitle);
    }
    protected void setBottomText(String bottomText) {
        // Each call makes the view visible, so the bottom text appears even if the layout starts
        // it hidden.
        bottomTextView.setVisibility(View.VISIBLE);
        bottomTextView.setText(bottomText);
    }
}
