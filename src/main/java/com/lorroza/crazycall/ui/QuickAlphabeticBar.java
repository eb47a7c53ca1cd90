/*
 * Draws 27 index letters in equal cells down its height and turns the y of a touch into a letter
 * index. Pressing or sliding onto a new letter highlights it, shows it in the hint view and
 * scrolls the list to the favourites count plus that letter's index from alphaIndexer. init,
 * setListView, setFavoriteList and setAlphaIndexer supply what jumpTo needs; any that is missing
 * only skips its part. Lifting or cancelling the touch clears the highlight and hides the hint.
 */
package com.lorroza.crazycall.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroza.crazycall.R;

import java.util.List;
import java.util.Map;

/**
 * 联系人列表右侧的字母条：# 和 A-Z 竖排；按住一个字母，列表跳到收藏之后该字母的第一个联系人，
 * 并在 fast_position 提示框里显示这个字母。
 */
public class QuickAlphabeticBar extends View {

    /**
     * Index 0 is "#"; drawing and touch mapping both use this order, and alphaIndexer keys must be
     * these same strings.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView letterHint;
    private ListView listView;
    /**
     * Only its size is used, as the number of rows before the first contact.
     */
    private List favorites;
    private Map<String, Integer> alphaIndexer;
    /**
     * Set by setHeight, but onSizeChanged overwrites it with the real height each time the view is
     * resized.
     */
    private int height;
    // 当前按住的字母下标，-1 表示没有
    private int chosen = -1;

    public QuickAlphabeticBar(Context context) {
        super(context);
        initPaint();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels for this display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Finds the letter hint (fast_position) in the activity's layout; without one only the list
     * jumps.
     */
    public void init(Activity activity) {
        letterHint = (TextView) activity.findViewById(R.id.fast_position);
        if (letterHint != null) {
            // The hint stays hidden until a letter is pressed.
            letterHint.setVisibility(View.INVISIBLE);
        }
    }

    public void setFavoriteList(List favorites) {
        this.favorites = favorites;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Height used to turn a touch into a letter; 0 means the bar's own height.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Section letter to the index of its first contact (not counting the favourites).
     */
    public void setAlphaIndexer(Map<String, Integer> alphaIndexer) {
        this.alphaIndexer = alphaIndexer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice, for example 540 px / 27 = 20 px.
        float cell = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum centres the text
        // vertically in its cell.
        float baseline = cell / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.rgb(0x33, 0x99, 0xff) : Color.GRAY);
            paint.setFakeBoldText(i == chosen);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int barHeight = height > 0 ? height : getHeight();
        if (barHeight <= 0) {
            return false;
        }
        // Example: bar height 540 and touch y 105 give 105 / 540 * 27 = 5.25, so index 5, "E";
        // touches above or below the bar clamp to "#" or "Z".
        int index = (int) (event.getY() / barHeight * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The list jumps only when the finger enters a new cell, not on every move inside
                // one.
                if (index != chosen) {
                    chosen = index;
                    jumpTo(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (letterHint != null) {
                    letterHint.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                // Other actions are consumed as well, so the bar keeps receiving the gesture.
                return true;
        }
    }

    private void jumpTo(String letter) {
        if (letterHint != null) {
            letterHint.setText(letter);
            letterHint.setVisibility(View.VISIBLE);
        }
        // A letter no contact starts with leaves the list where it is.
        if (listView == null || alphaIndexer == null || !alphaIndexer.containsKey(letter)) {
            return;
        }
        // Favourites fill the first rows of the list, so with 3 favourites and "B" at 12 the
        // selection is row 15.
        int offset = favorites == null ? 0 : favorites.size();
        listView.setSelection(offset + alphaIndexer.get(letter).intValue());
    }
}
