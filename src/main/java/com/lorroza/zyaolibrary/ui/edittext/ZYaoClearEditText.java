/*
 * Text field with a clear icon on the right that is shown only while there is text, and that
 * empties the field when tapped. init installs the default background, padding and icon, then
 * registers a ClearTextWatcher. enforceMaxLength and updateClearIcon are package-visible, so that
 * watcher can reach them. Unlike the split field, the length limit counts every character, spaces
 * included, and the shake animation can be turned off.
 */
package com.lorroza.zyaolibrary.ui.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.lorroza.zyaolibrary.R;

/**
 * @pdescription 带有清除按钮的Edittext.
 *
 */

public class ZYaoClearEditText extends EditText {

    private Context context;

    /**
     * 清除按钮图片
     */
    private Drawable clearIcon;

    /**
     * 背景
     */
    private Drawable backgroundDrawable;

    /**
     * 是否播放抖动动画
     */
    private boolean shakeEnabled = true;

    /**
     * 最大Lenght
     */
    private int maxLength = -1;

    /**
     * 无效回调函数
     */
    OnClearErrorListener errorListener;

    /**
     * 超过最大长度
     */
    private OnClearMaxLengthListener maxLengthListener;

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

    /**
     * 获得抖动动画
     *
     * @param counts 抖动次数
     * @return
     */
    public static Animation createShakeAnimation(int counts) {
        // Same shake as in the split field: sways up to 10 px to either side, counts cycles within
        // 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private void init() {
        // Replaces only a missing or state-list background, so a plain custom background from XML
        // is kept.
        if (getBackground() instanceof StateListDrawable || getBackground() == null) {
            backgroundDrawable = context.getResources().getDrawable(R.drawable.zyao_edittext_selector);
            setBackgroundDrawable(backgroundDrawable);
        }
        setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0);
        // Index 2 is the right-hand compound drawable, so a drawableRight given in XML takes
        // precedence over the default delete image.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = context.getResources().getDrawable(R.mipmap.zyao_clear_edittext_delete);
        }
        // A private copy, so the alpha set in setEnabled dims this field's icon only.
        clearIcon = clearIcon.mutate();
        // setCompoundDrawables uses the bounds as they are; they are set once because the same
        // drawable is reused.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new ClearTextWatcher(this));
        // Sets the first icon state, covering any text given before init.
        updateClearIcon();
    }

    /**
     * 检查最大长度
     */
    final void enforceMaxLength() {
        // Counts raw characters, spaces included; -1 means no limit. Example: with maxLength 5, a
        // paste that makes abcdefg keeps abcde, with the cursor after e.
        int length = length();
        String s = getText().toString();
        if ((maxLength != -1) && (length > maxLength)) {
            String truncated = s.substring(0, maxLength);
            // setText notifies the registered text watchers again, this time with text at the
            // limit.
            setText(truncated);
            setSelection(truncated.length());
            shake();
            if (maxLengthListener != null) {
                maxLengthListener.onMaxLength();
            }
        }
    }

    /**
     * 更新clear按钮
     */
    final void updateClearIcon() {
        if (length() < 1) {
            // The icon is removed entirely when the field is empty, so the right edge shows
            // nothing.
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, clearIcon, null);
        }
    }

    /**
     * 抖动函数
     */
    public void shake() {
        // With shaking off, truncation still happens and the max-length listener still runs.
        if (shakeEnabled) {
            this.setAnimation(createShakeAnimation(5));
        }
    }

    /**
     * 设置是否播放抖动动画
     *
     * @param shakeEnabled
     */
    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != clearIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // The hit area is the icon's intrinsic width at the right edge over the full
                // visible height.
                rect.left = rect.right - clearIcon.getIntrinsicWidth();
                if (rect.contains(x, y)) {
                    /**点击图标范围内*/
                    if (isEnabled()) {
                        this.setText("");
                    }
                }
            }
        }
        // Always forwarded to EditText, so cursor placement and focus still happen.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (null != clearIcon) {
            if (enabled) {
                // The same drawable is reused when the icon is hidden and shown again, so the
                // alpha persists across both.
                clearIcon.setAlpha(255);
            } else {
                clearIcon.setAlpha(127);
            }
        }
    }

    /**
     * 设置最大长度
     *
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        // A value of -1 turns the limit off; current text is only cut on the next change.
        this.maxLength = maxLength;
    }

    /**
     * 设置错误时候的回调
     *
     * @param errorListener
     */
    public void setOnErrorListener(OnClearErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * 设置超过最大长度时候的回调
     *
     * @param maxLengthListener
     */
    public void setOnMaxLengthListener(OnClearMaxLengthListener maxLengthListener) {
        this.maxLengthListener = maxLengthListener;
    }

}
