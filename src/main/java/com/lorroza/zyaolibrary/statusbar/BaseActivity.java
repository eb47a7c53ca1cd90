/*
 * Abstract activity base that tints the status bar, binds the toolbar views and offers bitmap
 * helpers for a round header avatar. A subclass calls setStatusBarColor first, which stores the
 * background resource and has StatusBarTintHelper show a tinted strip. It then calls
 * applyHeaderColor, which finds the toolbar views and gives the toolbar that same resource. The
 * header setters and getPhotoBitmap use the view fields that applyHeaderColor fills, so they must
 * come after it.
 */
package com.lorroza.zyaolibrary.statusbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroza.umengsdk.productflavors.AgentActivity;
import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.ui.textview.ZYaoMarqueeTextView;
import com.lorroza.zyaolibrary.utils.DisplayUtil;

/**
 * 基础activity，包含一些常用的StatusBar、ToolBar 设置、cicle logo 设置以及channel 设置
 *
 */
public abstract class BaseActivity extends AgentActivity {

    /**
     * Drawable resource shared by the status bar strip and the toolbar. It stays 0 if
     * setStatusBarColor never ran, and setBackgroundResource(0) then clears the toolbar
     * background.
     */
    private int toolbarBackgroundRes;

    private ZYaoMarqueeTextView subtitle2;

    // 底部额外添加的一个文案Tv
    private TextView bottomText;

    /**
     * These view fields stay null until applyHeaderColor runs.
     */
    protected Toolbar headerView;

    protected ImageView logo;
    protected TextView headerTitleText;
    protected ZYaoMarqueeTextView headerSubTitleText;
    protected ImageView headerIconView;

    /**
     * 转换为圆形的bitmap
     */
    protected Bitmap toAvatarBitmap(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The output is a square of the shorter side: a 200x300 input gives a 200x200 result
        // holding a circle of radius 100.
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap roundBitmap = Bitmap.createBitmap(min, min,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        canvas.drawRoundRect(new RectF(0, 0, min, min), min / 2, min / 2, paint);
        // 处理画笔的覆盖模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source is drawn at the origin, so only its top-left min-by-min region is kept.
        // SRC_IN keeps those pixels only where the circle was painted, which leaves the corners
        // transparent.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return roundBitmap;
    }

    protected Drawable resizeBitmap(Bitmap bitmap, float targetDp) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int min = Math.min(bmpWidth, bmpHeight);
        // 缩放系数等于目标尺寸除以短边长度
        float scale = DisplayUtil.dpToPxByMetrics(this, targetDp) / min;
        Matrix matrix = new Matrix();
        // 缩放原图
        matrix.postScale(scale, scale);
        //注意这里的尺寸单位是px，而bmpWidth 是原图的真实像素大小
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        return new BitmapDrawable(scaledBitmap);
    }

    /**
     * Must run before applyHeaderColor, which uses the stored resource for the toolbar background. The
     * translucent flag is set before the helper is built because its constructor reads that flag;
     * without it no tint view is added and the background call does nothing.
     */
    protected void setStatusBarColor(int bgRes) {
        toolbarBackgroundRes = bgRes;
        // The translucent flag exists only from KitKat. On older systems the helper finds no
        // translucency and adds no strip, so the two helper calls below do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }

        StatusBarTintHelper tintHelper = new StatusBarTintHelper(this);
        // The strip is added hidden, so it must be made visible here before its color can show.
        tintHelper.setStatusBarVisible(true);
        tintHelper.setStatusBarBackground(bgRes);
    }

    protected void setHeaderAvatar(Drawable drawable) {
        logo.setImageDrawable(drawable);
    }

    /**
     * 设置标题栏的标题
     */
    protected void setHeaderTitle(String title) {
        headerTitleText.setText(title);
    }

    protected void applyHeaderColor() {


        // The current content view must contain these ids. A missing toolbar makes findViewById
        // return null, and the next line then throws.
        headerView = (Toolbar) findViewById(R.id.toolbar);
        headerView.setBackgroundResource(toolbarBackgroundRes);
        logo = (ImageView) findViewById(R.id.toolbar_logo);
        headerTitleText = (TextView) findViewById(R.id.toolbar_title);
        headerSubTitleText = (ZYaoMarqueeTextView) findViewById(R.id.toolbar_subtitle);
        subtitle2 = (ZYaoMarqueeTextView) findViewById(R.id.toolbar_subtitle2);
        bottomText = (TextView) findViewById(R.id.toolbar_bottom_tv);
        headerIconView = (ImageView) findViewById(R.id.title_right_iv);

    }

    protected void setHeaderImage(int res) {
        headerIconView.setImageResource(res);
    }

    protected void setHeaderSubTitle(String subtitle) {
        this.headerSubTitleText.setText(subtitle);
    }

    public Bitmap getPhotoBitmap() {
        // The logo must hold a BitmapDrawable, such as one from resizeBitmap passed to
        // setHeaderAvatar; any other drawable type makes this cast throw.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.logo.getDrawable();
        return bitmapDrawable.getBitmap();
    }

    protected void setGuidanceText(String text) {
        bottomText.setVisibility(View.VISIBLE);
        bottomText.setText(text);
    }



}
