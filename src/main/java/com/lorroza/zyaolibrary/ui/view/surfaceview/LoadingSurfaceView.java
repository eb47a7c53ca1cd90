package com.lorroza.zyaolibrary.ui.view.surfaceview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Owns one drawing thread created in the constructor; Thread.start can run only once, so a surface
 * recreated after surfaceDestroyed gets a new thread.
 */
public class LoadingSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * 关于数字，少许注意事项
     *
     * radius/dotSize         值越大，越细
     * alpha                  会影响渐变
     * canvas中的alpha        会影响透明度
     * random                 开启后会忽略alpha、circleColor
     * dotcount               可忽略不计
     */
    SurfaceHolder holder;

    /*
        Defaults
     */
    // 圆形半径大小
    float radius = 100;
    // 小圆圈的大小
    float dotSize = 100 / 90f;
    // 小圆的数量
    int dotCount = 17;
    /**
     * Set from the measured size when the surface is created and not updated later.
     */
    int centerX;
    int centerY;
    int canvasColor = Color.GRAY;
    int circleColor = Color.BLUE;
    boolean randomColor = false;
    private LoadingThread thread;
    private Context context;

    public LoadingSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        holder = getHolder();
        // A transparent format lets content behind the SurfaceView show through unpainted areas.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
        thread = new LoadingThread(this);
    }

    /**
     * 将dp转换为像素
     * @param dps dp值
     * @return 像素值
     */
    private float toPixels(int dps) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, metrics);
    }

    /**
     * 随机函数，用来给画笔选择随机的颜色
     */
    static String getRandColorCode() {
        String r, g, b;
        Random random = new Random();
        // nextInt(256) gives 0 to 255; single hex digits are padded below so the code is always
        // "#RRGGBB".
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    /**
     * 设置旋转View的背景色
     *
     * @param color 背景色
     */
    public void setCanvasBackground(int color) {
        canvasColor = color;
    }

    /**
     * 设置旋转View的画笔颜色
     *
     * @param color 画笔颜色
     */
    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /**
     * 设置旋转View的半径大小
     *
     * @param radius 圆的半径，单位dp
     */
    public void setRadius(int radius) {
        // Input is dp; dotSize keeps the radius / 90 ratio, e.g. 100 dp on a 2x screen gives 200
        // px radius and 2.22 px step.
        this.radius = toPixels(radius);
        this.dotSize = this.radius / 90f;
    }

    /**
     * 设置画笔是否开启随机颜色，默认未开启
     */
    public void setRandomColor(boolean randomColor) {
        this.randomColor = randomColor;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.centerX = this.getMeasuredWidth() / 2;
        this.centerY = this.getMeasuredHeight() / 2;
        this.holder = holder;
        if (thread == null) {
            thread = new LoadingThread(this);
        }
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing running ends the loop after the current frame; the join waits for that frame to
        // be posted before the holder is cleared.
        thread.running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        this.holder = null;
    }
}
