/*
 * Draws an animated ring of dots on the view's surface from a background thread. Each pass locks
 * the holder's canvas, fills it with the view's background color, draws the dots with growing size
 * and opacity, then posts the frame and sleeps 100 ms, which gives about ten frames a second.
 * Center, radius, dot size, count and colors are read from the view on every frame, but the
 * paint's base color is read only once, when run starts. The loop ends after another thread clears
 * running.
 */
package com.lorroza.zyaolibrary.ui.surfaceview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import com.lorroza.zyaolibrary.utils.log.LogUtil;

/**
 * 绘制View的线程
 */
class LoadingThread extends Thread {
    private final LoadingSurfaceView view;
    /**
     * Volatile, so a false written by the UI thread is seen at the loop's next check.
     */
    public volatile boolean running = true;
    private int alpha = 0;
    private Canvas canvas;
    private double angle = 0;
    private Paint paint;

    /**
     * 构造函数，传入需要绘制的View参数
     */
    public LoadingThread(LoadingSurfaceView view) {
        this.view = view;
    }

    /**
     * 在画布内绘制小圆点
     *
     * @param dotsCount 圆点的个数
     */
    private void drawDots(int dotsCount) {
        for (int counter = 0; counter < dotsCount; counter++) {
            // This moves the shared angle field as well; run overwrites it after each frame.
            angle += Math.PI / 8;
            float x = (float) (view.centerX + view.radius * Math.cos(angle));
            float y = (float) (view.centerY + view.radius * Math.sin(angle));

            // Integer division: 17 dots give a step of 15, so the alphas are 15, 30 … 255.
            alpha += 255 / dotsCount;
            paint.setAlpha(alpha);

            if (view.randomColor) {
                paint.setColor(Color.parseColor(LoadingSurfaceView.getRandColorCode()));
            }

            // The radius grows with counter, so the first dot has radius 0.
            canvas.drawCircle(x, y, view.dotSize * counter, paint);
        }
    }

    @Override
    public void run() {
        /*
            初始化画笔
         */
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(view.circleColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        /*
            绘图
         */
        while (running) {
            try {
                synchronized (view.holder) {
                    /*
                        锁定canvas
                     */
                    canvas = view.holder.lockCanvas(null);
                    // Keeps the frame's start angle, because drawDots moves angle on by 17 * PI/8.
                    double frameAngle = angle;
                    /*
                        确保画布不为空
                     */
                    if (canvas != null) {
                        /*
                            初始化画布的背景色
                         */
                        canvas.drawColor(view.canvasColor);
                        /*
                            绘制圆点
                         */
                        drawDots(view.dotCount);
                        /*
                            值归零
                         */
                        alpha = 0;
                        // Once the start reaches a full turn it drops to 0, and the next frame
                        // then starts at PI/8.
                        if (frameAngle >= Math.PI * 2) {
                            frameAngle = 0;
                        }
                        /*
                            计算下一个循环的角度
                         */
                        frameAngle += Math.PI / 8;
                        angle = frameAngle;
                    }
                }
            } catch (Exception e) {
                LogUtil.logWithClassTag(this.getClass(), e.toString());
                e.printStackTrace();
            } finally {
                if (canvas != null && view.holder != null) {
                    /*
                        解锁并传递canvas
                     */
                    view.holder.unlockCanvasAndPost(canvas);
                    // Both the post and the pause happen only for a canvas that was actually
                    // locked.
                    SystemClock.sleep(100);
                }
            }
        }
    }
}
