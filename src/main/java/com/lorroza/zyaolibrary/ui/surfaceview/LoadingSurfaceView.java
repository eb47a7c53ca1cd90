package com.lorroza.zyaolibrary.ui.surfaceview;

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
 * Owns one drawing thread, created with the view and started when the surface is created; a
 * surface recreated after surfaceDestroyed gets a new thread, since Thread.start can run only once.
 */
public class LoadingSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder holder;
    /*
        Defaults
     */
    float radius = 100;
    /**
     * Default dot size step is radius / 90, so the largest of 17 dots has radius 16 * 100 / 90,
     * about 17.8 px.
     */
    float dotSize = 100 / 90f;
    int dotCount = 17;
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
        // A transparent surface format lets whatever is behind the SurfaceView show through
        // wherever the frame is not painted.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
        thread = new LoadingThread(this);
    }

    /**
     * 将dp转换为像素
     *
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
        // Each channel is 0 to 255; values under 16 give a single hex digit and are padded below,
        // so the result is always "#RRGGBB".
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
        // Radius is taken in dp and stored in pixels; dot size is rescaled so it keeps the radius
        // / 90 ratio.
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
        // The center is read once when the surface is created; later size changes are not picked
        // up because surfaceChanged is empty.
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
        // Stops the draw loop and waits for the thread to post its last frame, so the surface is
        // not touched after this returns; then drops the holder.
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
