/*
 * An EditText that shows a clear icon at its right edge only while it holds text, and empties
 * itself when that icon is tapped. init picks the icon, sizes it and registers a ClearTextWatcher
 * on this view. enforceMaxLength cuts the text to maxLength characters, shakes the field and
 * notifies the ClearMaxLengthListener. updateClearIcon switches the icon on or off from the
 * current length.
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

public class ZYaoClearEditText extends EditText {
    private Drawable clearIcon;
    private Context context;
    /**
     * -1 disables the limit; unlike the split field, every character counts, including spaces.
     */
    private int maxLength = -1;
    private Drawable selectorDrawable;

    // 错误提示监听器
    ClearErrorListener errorListener;

    public ZYaoClearEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZYaoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZYaoClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public static Animation createShakeAnimation(int cycles) {
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setInterpolator(new CycleInterpolator(cycles));
        shakeAnimation.setDuration(1000);
        return shakeAnimation;

    }

    private void init() {
        selectorDrawable = context.getResources().getDrawable(BackgroundDrawables.zyao_edittext_selector);
        this.setBackgroundDrawable(selectorDrawable);
        this.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics()), 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics()), 0);
        // A right drawable from XML is reused; the bundled delete icon is the fallback.
        clearIcon = this.getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = context.getResources().getDrawable(IconDrawables.zyao_clear_edittext_delete);
        }
        // The bounds must be set because setCompoundDrawables does not size the drawable itself.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new ClearTextWatcher(this));
        updateClearIcon();

    }

    final void enforceMaxLength() {
        // Example: with maxLength 5, "abcdefg" is cut to "abcde" with the cursor placed after the
        // 5th character.
        int len = this.length();
        String out = this.getText().toString();
        if (maxLength != -1 && len > maxLength) {
            Log.e("ZYaoClearEditText", "onTextChanged len: " + len + "; mMaxLen: " + maxLength);
            out = out.substring(0, maxLength);
            setText(out);
            setSelection(out.length());
            shake();
            if (maxLengthListener != null) {
                maxLengthListener.onMaxLength();
            }
        }
    }

    final void updateClearIcon() {
        // An empty field shows no icon at all, so there is nothing to clear.
        if (this.length() < 1) {
            this.setCompoundDrawables(null, null, null, null);
        } else {
            this.setCompoundDrawables(null, null, clearIcon, null);
        }
    }

    private ClearMaxLengthListener maxLengthListener;

    public void shake() {
        this.setAnimation(createShakeAnimation(5));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Log.e("ZYaoClearEditText", "eventX = " + eventX + "; eventY = " + eventY);
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            rect.left = rect.right - clearIcon.getIntrinsicWidth();
            if (rect.contains(eventX, eventY)) {
                // A disabled field ignores taps on the icon; its dimmed alpha is set in
                // setEnabled.
                if (isEnabled()) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Null while the TextView constructor applies an XML enabled attribute, before init.
        if (clearIcon != null) {
            if (enabled) {
                clearIcon.setAlpha(255);
            } else {
                // 127 is about half of the full 255 alpha, so the icon looks inactive while the
                // field is disabled.
                clearIcon.setAlpha(127);
            }
        }
    }

    public void setMaxLength(int len) {
        this.maxLength = len;
    }

    /**
     * 设置错误提示监听器
     * 
     * @param l ClearErrorListener对象
     */
    public void setOnErrorListener(ClearErrorListener l) {
        this.errorListener = l;
    }

    /**
     * 设置文本长度达到最大值时的监听器
     * 
     * @param clearMaxLengthListener ClearMaxLengthListener对象
     */
    public void setOnMaxLengthListener(ClearMaxLengthListener clearMaxLengthListener) {
        this.maxLengthListener = clearMaxLengthListener;
    }
}
