/*
 * An EditText with an "add" icon fixed at its right edge that reports taps on that icon to an
 * AddClickListener. init sets the background, padding and icon, and registers a SplitTextWatcher
 * on this view. formatText strips spaces and regroups the digits with the separator.
 * checkMaxLength truncates over-long input, shakes the field and notifies the
 * SplitMaxLengthListener. Both methods measure length with getLength, which ignores spaces, so
 * separators never count toward maxLength.
 */
package com.lorroza.zyaouilibrary.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.lorroza.zyaouilibrary.BackgroundDrawables;
import com.lorroza.zyaouilibrary.IconDrawables;

public class ZYaoAddSplitNumEditText extends EditText {
    private Drawable addIcon;
    private Context context;
    /**
     * -1 means no limit; any other value caps the digit count, excluding spaces.
     */
    private int maxLength = -1;
    private AddClickListener addClickListener;
    private Drawable selectorDrawable;

    // 错误提示监听器
    SplitErrorListener errorListener;

    boolean splitEnabled = false;
    private String separator = " ";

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

    public static Animation createShakeAnimation(int cycles) {
        // Moves the view up to 10 px right and back; CycleInterpolator repeats that swing the
        // given number of times within the 1000 ms duration.
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setInterpolator(new CycleInterpolator(cycles));
        shakeAnimation.setDuration(1000);
        return shakeAnimation;

    }

    /**
     * Regroups the text as 3 digits, then blocks of 4, e.g. "13812345678" becomes "138 1234 5678".
     * It only runs when before differs from count and count is positive, and skips text already
     * over maxLength.
     */
    final void formatText(CharSequence s, int before, int count) {
        // count > 0 means characters were inserted, so pure deletions are never reformatted and a
        // deleted space is not put straight back.
        if (before != count && count > 0) {
            int len = getLength();
            if (maxLength == -1 || len <= maxLength) {
                // Starting from bare digits makes the result the same however the user had spaced
                // them. For example, "1381234" gives "138 " with index 3; since 3 + 4 < 7 fails,
                // the loop is skipped and the tail "1234" yields "138 1234".
                String content = s.toString().replace(" ", "");
                int index = 0;
                String result = "";
                if (3 < content.length()) {
                    result = content.substring(0, 3) + separator;
                    index = 3;
                }
                while (index + 4 < content.length()) {
                    result += content.substring(index, index + 4) + separator;
                    index += 4;

                }
                result += content.substring(index, content.length());
                setText(result.trim());
                setSelection(result.length());
            }
        }
    }

    private void init() {
        selectorDrawable = context.getResources().getDrawable(BackgroundDrawables.zyao_edittext_selector);
        this.setBackgroundDrawable(selectorDrawable);
        this.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics()), 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics()), 0);
        // A right drawable given in XML is kept; the bundled add icon is used only when none was
        // set.
        addIcon = this.getCompoundDrawables()[2];
        if (addIcon == null) {
            addIcon = context.getResources().getDrawable(IconDrawables.zyao_contact_edittext_add);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here or
        // the icon would have zero size.
        addIcon.setBounds(0, 0, addIcon.getIntrinsicWidth(), addIcon.getIntrinsicHeight());
        addTextChangedListener(new SplitTextWatcher(this));
        updateCompoundDrawables();

    }

    final boolean checkMaxLength() {
        String out = this.getText().toString();
        int len = getLength();
        if (maxLength != -1 && len > maxLength) {
            Log.e("ZYaoAddEditText", "onTextChanged len: " + len + "; mMaxLen: " + maxLength);
            // The cursor target adds one separator per four allowed digits. For example, maxLength
            // 11 keeps the first 11 digits and aims the cursor at 11 + 2 = 13.
            int separatorCount = maxLength / 4;
            out = out.replace(" ","").substring(0, maxLength);
            setText(out);
            setSelection(out.length() + separatorCount);
            shake();
            if (maxLengthListener != null) {
                maxLengthListener.onMaxLength();
            }
            // false tells the caller the text was cut back and replaced; true means it was within
            // the limit.
            return false;
        }
        return true;
    }

    final void updateCompoundDrawables() {
        this.setCompoundDrawables(null, null, addIcon, null);
    }

    private SplitMaxLengthListener maxLengthListener;

    public void shake() {
        this.setAnimation(createShakeAnimation(5));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Counts characters other than spaces, e.g. "138 1234" gives 7.
     */
    public int getLength() {
        return this.getText().toString().replace(" ", "").trim().length();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is a strip one icon-width wide at the right end of the view's visible
        // rectangle, spanning its full height. Only ACTION_UP is checked, so a tap fires once.
        if (this.addIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Log.e("ZYaoAddEditText", "eventX = " + eventX + "; eventY = " + eventY);
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            rect.left = rect.right - addIcon.getIntrinsicWidth();
            if (rect.contains(eventX, eventY)) {
                if (addClickListener != null && isEnabled()) {
                    addClickListener.onAddClick();
                }
            }
        }
        // The event is always passed on, so normal cursor placement and focus still happen when
        // the icon is tapped.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Null while the TextView constructor applies an XML enabled attribute, before init.
        if (addIcon != null) {
            if (enabled) {
                addIcon.setAlpha(255);
            } else {
                // Roughly half opacity marks the icon as inactive; onTouchEvent also skips the
                // listener while disabled.
                addIcon.setAlpha(127);
            }
        }
    }

    public void setMaxLength(int len) {
        this.maxLength = len;
    }

    public void setOnAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 设置错误提示监听器
     * 
     * @param l SplitErrorListener对象
     */
    public void setOnErrorListener(SplitErrorListener l) {
        this.errorListener = l;
    }

    /**
     * 设置监控有效字符串的达到了最大值的监听器(此处是有效字符串,即去掉所有空格剩下的字符串)
     * 
     * @param splitMaxLengthListener SplitMaxLengthListener对象
     */
    public void setOnMaxLengthListener(SplitMaxLengthListener splitMaxLengthListener) {
        this.maxLengthListener = splitMaxLengthListener;
    }

    /**
     * 设置是否开启添加空格的模式;(默认不开启)
     * 
     * @param splitMode true：开启空格模式;false：关闭空格模式.
     */
    public void setOpenSplitNum(boolean splitMode) {
        this.splitEnabled = splitMode;
    }
}
