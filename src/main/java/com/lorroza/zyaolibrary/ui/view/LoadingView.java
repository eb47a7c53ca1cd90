/*
 * Draws a fixed ring of 18 dots whose size and opacity grow around the circle. The ring turns
 * because an endless RotateAnimation, started in the constructor, spins the whole view about its
 * center once every 2000 ms. onDraw works out the center, radius and dot size again from the
 * current width and height on every draw, so the ring scales with the view. The circle color and
 * the random flag are read at draw time.
 */
package com.lorroza.zyaolibrary.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;

import java.util.Random;

/**
 * 一个炫酷的旋转加载View
 */
public class LoadingView extends View {
    /**
     * 关于数字，少许注意事项
     *
     * radius/dotSize         值越大，越细
     * alpha                  会影响渐变
     * canvas中的alpha        会影响透明度
     * random                 开启后会忽略alpha、circleColor
     * dotcount               可忽略不计
     */

    private float radius = 100; // 圆形半径大小
    /**
     * This is only a starting value; onDraw replaces it with radius / 100.
     */
    private float dotSize = 100 / 90f; // 小圆圈的大小
    /**
     * onDraw sets this to 18 before each draw.
     */
    private int dotCount = 17; // 小圆的数量
    private int centerX;
    private int centerY;
    private int canvasColor = Color.GRAY;
    private int circleColor = Color.BLUE;
    private boolean randomColor = false; // 这会直接屏蔽掉alpha、circleColor的叠加
    private Context context;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        startSpin();
    }

    private void startSpin() {
        // RELATIVE_TO_SELF with 0.5 puts the pivot at half the view's own width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        startAnimation(rotateAnimation);
    }

    /**
     * 在画布内绘制小圆点
     *
     * @param dotsCount 小圆点的数量
     * @param canvas    画布
     * @param paint     画笔
     * @param angle     初始角度
     * @param alpha     画笔的初始透明度
     */
    private void drawDots(int dotsCount, Canvas canvas, Paint paint, double angle, int alpha) {
        for (int counter = 0; counter < dotsCount; counter++) {
            // 因为Canvas的原点坐标在左上角，所以这里使用圆的极坐标方程计算x,y值
            float x = (float) (centerX + this.radius * Math.cos(angle));
            // The first dot sits at the starting angle, since the angle is advanced only after the
            // position is computed.
            float y = (float) (centerY + this.radius * Math.sin(angle));
            // 每绘制完一个，角度都累计一个Math.PI * 2 / dotsCount
            angle += (Math.PI * 2) / dotsCount;
            // 绘制完一个点，透明度累加255 / dotsCount
            alpha += 255 / dotsCount;
            // 使用累计的透明度绘制画笔的透明度，然后呈现叠加出现，达到渐变淡入淡出的目的
            paint.setAlpha(alpha);
            // parseColor of "#RRGGBB" yields full opacity, so setColor here replaces the alpha set
            // just above, and random dots are drawn opaque.
            if (randomColor) {
                paint.setColor(Color.parseColor(getRandColorCode()));
            }
            // The radius grows with counter; with dotSize 1 the radii run from 0 to 17 px.
            canvas.drawCircle(x, y, dotSize * counter, paint);
        }
    }

    /**
     * 随机函数，用来给画笔选择随机的颜色
     */
    private static String getRandColorCode() {
        String r, g, b;
        Random random = new Random();
        // nextInt(256) gives 0–255 for each channel.
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // A one-digit value is padded, for example 10 → "A" → "0A", so the result is always
        // "#RRGGBB".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        // centerX is an int, so this is integer division. A 400 px wide view gives center 200,
        // radius 100 and dotSize 1.
        this.radius = centerX / 2;
        this.dotSize = radius / 100f;
        this.dotCount = 18;
        double angle = 0;
        if (canvas != null) {
            // A new paint is made on each draw, with no anti-aliasing set.
            Paint paint = new Paint();
            paint.setColor(circleColor);
            drawDots(dotCount, canvas, paint, angle, 0);
        }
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
     * 设置画笔是否开启随机颜色，默认未开启
     */
    public void setRandomColor(boolean randomColor) {
        this.randomColor = randomColor;
    }

}
