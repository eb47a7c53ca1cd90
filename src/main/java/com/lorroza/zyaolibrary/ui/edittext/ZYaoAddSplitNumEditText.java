/*
 * Number field whose right-hand icon acts as an add button when the field is empty and as a clear
 * button otherwise. Its AddSplitTextWatcher drives all text handling. On each change,
 * checkMaxLength cuts input beyond maxLength characters (spaces not counted), then applySplit
 * regroups the digits as 3 and then 4 per group when splitting is on, and afterTextChanged swaps
 * the icon through refreshDrawables. Both text methods call setText, which re-enters the watcher
 * before they return. onTouchEvent maps taps inside the icon's width at the right edge to the add
 * or clear action.
 */
package com.lorroza.zyaolibrary.ui.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.lorroza.zyaolibrary.R;

/**
 * @pdescription 带有添加按钮和拆分数字的EditText.
 *
 */

public class ZYaoAddSplitNumEditText extends EditText {
    private Context context;
    /**
     * 添加按钮的Drawable
     */
    private Drawable addIcon;
    /**
     * 输入框的背景Drawable
     */
    private Drawable backgroundDrawable;
    /**
     * 最多可以输入多少位数字
     */
    private int maxLength = -1;

    /**
     * 是否开启数字拆分
     */
    boolean splitEnabled = false;

    /**
     * 拆分的分隔符
     */
    private String splitSeparator = " ";

    /**
     * 文本变化且未超出最大长度时的回调
     */
    OnSplitErrorListener errorListener;

    /**
     * 超过最多输入位之后的回调
     */
    private OnSplitMaxLengthListener maxLengthListener;

    /**
     * 点击添加按钮之后的回调
     */
    private OnAddClickListener addClickListener;

    public ZYaoAddSplitNumEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZYaoAddSplitNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZYaoAddSplitNumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * 获得抖动动画
     *
     * @param counts 抖动次数
     * @return
     */
    public static Animation createShakeAnimation(int counts) {
        // Sways up to 10 px to either side; CycleInterpolator repeats the swing counts times
        // within 1000 ms, so 5 gives five swings of 200 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 插入分隔符
     *
     * @param s
     * @param before
     * @param count
     */
    final void applySplit(CharSequence s, int before, int count) {
        // setText below re-enters onTextChanged with before as the old length and count as the new
        // one; once the text is already grouped the two are equal, which ends the recursion.
        // Example: 1234567 (7 chars) becomes 123 4567 (8), the nested pass rebuilds the same 8
        // chars, and the next call sees 8 and 8 and stops.
        if ((before != count) && (count > 0)) {
            // Counts characters without spaces; a maxLength of -1 means no limit.
            int length = getLength();
            if (maxLength == -1 || length <= maxLength) {
                StringBuilder sb = new StringBuilder();
                // Strips the existing separators so the groups are rebuilt from the bare
                // characters.
                String digits = s.toString().replace(" ", "");
                int i = 0;
                // The first group holds 3 characters, but only when more follow, so 123 stays 123
                // while 1234 becomes 123 4.
                if (i + 3 < digits.length()) {
                    sb.append(digits.substring(i, i + 3)).append(splitSeparator);
                    i = i + 3;
                }
                // Later groups hold 4; the strict comparison keeps the last group non-empty, so no
                // trailing separator appears: 11 digits give 123 4567 8901.
                while (i + 4 < digits.length()) {
                    sb.append(digits.substring(i, i + 4)).append(splitSeparator);
                    i = i + 4;
                }
                sb.append(digits.substring(i, digits.length()));
                String result = sb.toString();
                setText(result.trim());
                // The whole text is replaced, so the cursor is put at the end, even when the edit
                // was in the middle.
                setSelection(result.length());
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Always replaces any background set in XML with the library selector.
        backgroundDrawable = context.getResources().getDrawable(R.drawable.zyao_edittext_selector);
        setBackgroundDrawable(backgroundDrawable);
        // Converts 5 dp to pixels for the left and right padding; vertical padding is zero.
        setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0);
        addIcon = getCompoundDrawables()[2];
        if (addIcon == null) {
            addIcon = context.getResources().getDrawable(R.mipmap.zyao_contact_edittext_add);
        }
        addTextChangedListener(new AddSplitTextWatcher(this));
        refreshDrawables();
    }

    /**
     * 更新添加按钮
     */
    private void updateIcon() {
        // A new drawable is loaded on every refresh, which is why the alpha has to be applied
        // again here and not only in setEnabled.
        int length = length();
        if (length > 0) {
            addIcon = context.getResources().getDrawable(R.mipmap.zyao_clear_edittext_delete);
        } else {
            addIcon = context.getResources().getDrawable(R.mipmap.zyao_contact_edittext_add);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they must be set
        // before it is attached.
        addIcon.setBounds(0, 0, addIcon.getIntrinsicWidth(), addIcon.getIntrinsicHeight());
        // A private copy keeps the alpha to this field, and a disabled field keeps its dimmed icon.
        addIcon.mutate().setAlpha(isEnabled() ? 255 : 127);
    }

    /**
     * 检查最大长度
     *
     * @return
     */
    final boolean checkMaxLength() {
        // Stays true unless truncation happened; false tells the watcher that the nested setText
        // pass already did the regrouping and the error-listener call.
        boolean isWithinLimits = true;
        String s = getText().toString();
        // 复制字符串到新的空间中来进行处理
        int length = getLength();
        if ((maxLength != -1) && (length > maxLength)) {
            isWithinLimits = false;
            String digits = s.replace(" ", "");
            // Adds one separator per full group of 4 to the cursor target: a maxLength of 11 gives
            // 2 and a target of 13.
            int separatorCount = maxLength / 4;
            // Keeps the first maxLength characters after dropping spaces; a long paste is cut the
            // same way.
            String truncated = digits.substring(0, maxLength);
            // setText re-enters the watcher; with splitting on, that nested pass regroups the cut
            // text, so 12345678901 shows as 123 4567 8901 (13 chars) and the cursor lands at its
            // end.
            setText(truncated);
            int selection = separatorCount + truncated.length();
            // 未开启拆分时文本中没有分隔符，光标不能超出文本长度
            setSelection(Math.min(selection, length()));
            shake();
            // 执行事件
            if (maxLengthListener != null) {
                maxLengthListener.onMaxLength();
            }
        }
        return isWithinLimits;
    }

    /**
     * 刷新内部Drawables状态
     */
    final void refreshDrawables() {
        updateIcon();
        setCompoundDrawables(null, null, addIcon, null);
    }

    /**
     * 播放抖动动画
     */
    public void shake() {
        this.setAnimation(createShakeAnimation(5));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 获取有效长度
     *
     * @return
     */
    public int getLength() {
        // Removes spaces and trims other whitespace at the ends, so separators never count toward
        // maxLength.
        return getText().toString().replace(" ", "").trim().length();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != addIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // The hit area is the icon's intrinsic width at the right edge over the view's
                // full visible height; padding is not subtracted.
                rect.left = rect.right - addIcon.getIntrinsicWidth();
                if (rect.contains(x, y)) {
                    /**点击图标范围内*/
                    if (addClickListener != null && isEnabled()) {
                        // An empty field shows the add image, so a tap means add; otherwise it
                        // shows the delete image and the tap clears. Both actions need a listener
                        // set and the view enabled.
                        if (length() <= 0) {
                            addClickListener.onAddClick();
                        } else {
                            setText("");
                        }
                    }
                }
            }
        }
        // The event is always passed on, so normal focus and cursor handling still run after an
        // icon tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Changes only the current drawable; updateIcon reapplies the alpha whenever the icon is
        // reloaded.
        if (null != addIcon) {
            if (enabled) {
                addIcon.setAlpha(255);
            } else {
                addIcon.setAlpha(127);
            }
        }
    }

    /**
     * 设置最大长度
     *
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        // A value of -1 turns the limit off; existing text is only cut on the next change.
        this.maxLength = maxLength;
    }

    /**
     * 设置添加按钮点击回调
     *
     * @param addClickListener
     */
    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 设置文本变化时候的回调
     *
     * @param errorListener
     */
    public void setOnErrorListener(OnSplitErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * 设置超出最大长度时候的回调
     *
     * @param maxLengthListener
     */
    public void setOnMaxLengthListener(OnSplitMaxLengthListener maxLengthListener) {
        this.maxLengthListener = maxLengthListener;
    }

    /**
     * 设置是否开启号码拆分
     *
     * @param split
     */
    public void setOpenSplitNum(boolean split) {
        // Existing text is not regrouped until the next change.
        this.splitEnabled = split;
    }
}
