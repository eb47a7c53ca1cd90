package com.lorroza.zyaolibrary.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.lorroza.zyaolibrary.utils.DisplayUtil;

/**
 * 滚轮选择器: the current item is drawn in the middle with its neighbours above and below. A
 * vertical drag moves the wheel; on release a fling or a settle scroll, run by a Scroller built
 * with the interpolator, brings it to rest on a whole item. A cyclic wheel wraps around; any other
 * stops at its first and last item.
 */
public class WheelView extends View {
    /** 可见的项数 */
    private static final int VISIBLE_ITEMS = 5;
    /** How far a fling carries on, in seconds of the release velocity. */
    private static final float FLING_SECONDS = 0.3f;

    private ArrayWheelAdapter adapter;
    private boolean cyclic = false;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int padding;
    private final int minFlingVelocity;
    /** Scroll position in items: 3.0 centres item 3, 3.5 is halfway to item 4. */
    private float position = 0;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        // Taken from the text size, so the row height is known before any layout.
        itemHeight = (int) (textPaint.getTextSize() * 2.2f);
        padding = (int) DisplayUtil.dpToPxByMetrics(context, 8);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        position = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Jumps without animation; an index out of range is wrapped or clamped.
        position = normalize(index);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * 设置滚动的插值器，用于松手后的滚动
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    /**
     * @return 当前项的文本，没有数据时为空字符串
     */
    public String getCurrentItemValue() {
        if (getCount() == 0) {
            return "";
        }
        // Rounded before normalizing: 3.6 gives item 4; on a cyclic wheel -1 gives the last item.
        return adapter.getItem(normalize(Math.round(position)));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Wraps an index into range on a cyclic wheel, clamps it on any other. */
    private int normalize(int index) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // Java's % keeps the sign (-1 % 5 is -1), so count is added and the modulo taken
            // again, giving 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // "0000" sets a minimum width, so an empty or short list still gets a usable column.
        float textWidth = textPaint.measureText("0000");
        for (int i = 0; i < getCount(); i++) {
            String text = adapter.getItem(i);
            if (text != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(text));
            }
        }
        int width = (int) textWidth + padding * 2 + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Lines mark the band of the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this shift moves the baseline until the glyphs are centred on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // Three rows per side, one more than the two visible, so partly scrolled rows still appear
        // at the edges.
        int half = VISIBLE_ITEMS / 2 + 1;
        int first = (int) Math.floor(position) - half;
        // Eight rows in all; e.g. position 3.5 draws rows 0 to 7.
        for (int i = first; i <= first + half * 2 + 1; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float distance = Math.abs(i - position);
            // The nearest item is dark; the others fade with their distance from the middle.
            float alpha = Math.max(0.15f, 1f - distance / half);
            textPaint.setColor(distance < 0.5f ? Color.BLACK : Color.DKGRAY);
            textPaint.setAlpha((int) (255 * alpha));
            float y = centerY + (i - position) * itemHeight + baselineShift;
            canvas.drawText(adapter.getItem(normalize(i)), centerX, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            // Returning false on a disabled or empty wheel leaves the gesture to other views.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the earlier items into the middle.
                position -= (event.getY() - lastTouchY) / itemHeight;
                lastTouchY = event.getY();
                if (!cyclic) {
                    // Only a non-cyclic wheel is clamped; a cyclic one may go negative or past
                    // count until settling.
                    position = Math.max(0, Math.min(getCount() - 1, position));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                // A slow release only settles on the nearest item.
                float flingItems = Math.abs(velocity) < minFlingVelocity ? 0
                        : -velocity * FLING_SECONDS / itemHeight;
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(Math.round(position + flingItems));
                break;
        }
        return true;
    }

    /**
     * Scrolls to the target item with the Scroller, whose interpolator shapes the movement.
     */
    private void settleTo(int target) {
        if (!cyclic) {
            // Cyclic targets may lie out of range; computeScroll wraps them once the scroll ends.
            target = normalize(target);
        }
        int startY = Math.round(position * itemHeight);
        int distance = target * itemHeight - startY;
        // 300 ms plus 60 ms per item, capped at 1200: five items take 600 ms.
        int duration = Math.min(1200, 300 + (int) (60 * Math.abs(target - position)));
        scroller.startScroll(0, startY, 0, distance, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / (float) itemHeight;
            if (scroller.isFinished()) {
                // A cyclic wheel may have gone round; bring the position back into range.
                position = normalize(Math.round(position));
            }
            invalidate();
        }
    }
}
