/*
 * Runs the draw loop for the surface view on its own thread. In each pass it locks the holder's
 * canvas under the holder's monitor, paints the background, draws the dots, and posts the frame,
 * then sleeps 100 ms. The view's fields are read again on every frame, so setter changes show up
 * on the next one. angle and alpha are the only state kept between frames. A frame that throws is
 * logged and skipped, and the loop goes on until running is cleared.
 */
package com.lorroza.zyaolibrary.ui.view.surfaceview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import com.lorroza.zyaolibrary.utils.log.LogUtil;

/**
 * 绘制View的线程
 */
class LoadingThread extends Thread {
    /*
           Defaults
        */
    public volatile boolean running = true;
    /*
        较为重要的初始属性
     */
    private int alpha = 0;
    /**
     * Start angle of the frame being drawn, in radians; drawDots also moves it while drawing.
     */
    private double angle = 0; // 初始角度
    private Canvas canvas;
    private Paint paint;
    private final LoadingSurfaceView view;

    public LoadingThread(LoadingSurfaceView view) {
        this.view = view;
    }

    /**
     * 在画布内绘制小圆点
     *
     * @param dotsCount 圆点的个数
     */
    private void drawDots(int dotsCount) {
        // With the default 17 dots at PI/8 apart, the ring spans 17 * 22.5° = 382.5°, so the last
        // dot lands past the first.
        for (int counter = 0; counter < dotsCount; counter++) {
            /*
                每绘制一个，角度都累计一个Math.PI / 8
             */
            angle += (Math.PI / 8);
            /*
                因为Canvas的原点坐标在左上角，所以这里使用圆的极坐标方程计算x,y值
             */
            float x = (float) (view.centerX + view.radius * Math.cos(angle));
            float y = (float) (view.centerY + view.radius * Math.sin(angle));
            /*
                绘制一个点，透明度累加255 / dotsCount，然后呈现叠加出现，达到渐变淡入淡出的目的
             */
            alpha += (255 / dotsCount);
            paint.setAlpha(alpha);
            // Setting a parsed "#RRGGBB" color brings back full opacity, which replaces the alpha
            // set above.
            if (view.randomColor) {
                paint.setColor(Color.parseColor(LoadingSurfaceView.getRandColorCode()));
            }
            /*
                绘制
             */
            canvas.drawCircle(x, y, (view.dotSize * counter), paint);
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
                    // Copies the start angle before drawDots moves the field, so the next frame is
                    // measured from this frame's start.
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
                            值归零，为了下一次循环
                         */
                        alpha = 0;
                        /*
                            角度满一圈后归零
                         */
                        if (frameAngle >= Math.PI * 2) {
                            // Each frame turns the ring by PI/8; after about 16 frames it wraps
                            // and begins again at PI/8.
                            frameAngle = 0;
                        }
                        /*
                            计算下一个循环的角度
                         */
                        frameAngle += (Math.PI / 8);
                        angle = frameAngle;
                    }
                }
            } catch (Exception e) {
                LogUtil.logWithClassTag(this.getClass(), e.toString());
                e.printStackTrace();
            } finally {
                // Unlocks only a canvas that was locked; with a null canvas there is nothing to
                // post, and no sleep either.
                if ((canvas != null) && (view.holder != null)) {
                    /*
                        解锁并传递canvas
                     */
                    view.holder.unlockCanvasAndPost(canvas);
                    // A 100 ms pause gives roughly ten frames a second.
                    SystemClock.sleep(100);
                }
            }
        }
    }
}
