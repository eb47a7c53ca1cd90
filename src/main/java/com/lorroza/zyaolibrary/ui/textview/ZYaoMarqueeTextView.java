/*
 * Scrolls single-line text sideways by posting itself as a Runnable on the view's own queue.
 * onTextChanged resets the scroll and schedules the first step 4000 ms later. The next onDraw
 * measures the text and sets the scroll limit. Each run step scrolls by speed pixels and reposts
 * after delay ms, or jumps back to the start and waits 4000 ms once the limit is reached.
 */
package com.lorroza.zyaolibrary.ui.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可调速的跑马灯View
 */
public class ZYaoMarqueeTextView extends TextView implements Runnable {

    private int currentX = 0;

    private int startX = 0;

    /**
     * Scroll position that ends a pass: start plus text width, minus half the view width.
     */
    private int maxScroll;

    private boolean paused = false;

    private int viewWidth = 0;

    private int speed = 2;

    private int delay = 1000;

    private boolean needsMeasure = true;

    private int textWidth;

    public ZYaoMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZYaoMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMarquee();
    }

    private void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
    }

    private void measureTextWidth() {
        Paint paint = this.getPaint();
        String str = this.getText().toString();
        textWidth = (int) paint.measureText(str);
    }

    /**
     * 首次绘制或文字改变后重新测量滚动范围
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsMeasure) {
            measureTextWidth();
            startX = getScrollX();
            currentX = startX;
            viewWidth = getWidth();
            // Example: 600 px of text in a 400 px view starting at 0 gives 400, which is 200 steps
            // at speed 2. Text narrower than half the view gives a limit below startX, so every
            // step jumps straight back.
            maxScroll = startX + textWidth - viewWidth / 2;
            needsMeasure = false;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        paused = true;
        // Drops any pending step, so only one chain of posts is running after a text change.
        removeCallbacks(this);
        currentX = startX;
        scrollTo(currentX, 0);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsMeasure = true;
        paused = false;
        postDelayed(this, 4000);
    }

    @Override
    public void run() {
        currentX += speed;
        scrollTo(currentX, 0);
        // The chain keeps going only while paused is false; otherwise no step is reposted.
        if (!paused) {
            if (currentX >= maxScroll) {
                scrollTo(startX, 0);
                currentX = startX;
                postDelayed(this, 4000);
            } else {
                postDelayed(this, delay);
            }

        }

    }

    /**
     * 设置Marquee文字滚动的延时，默认为1000
     *
     * @param delay 所设置的延时
     */
    public void setDelay(final int delay) {
        // The value is passed to postDelayed, so it is in milliseconds between steps.
        this.delay = delay;
    }

    /**
     * 设置Marquee文字滚动的速度，默认为2
     *
     * @param speed 所设置的速度
     */
    public void setSpeed(final int speed) {
        // Pixels added to the scroll offset on each step.
        this.speed = speed;
    }
}
