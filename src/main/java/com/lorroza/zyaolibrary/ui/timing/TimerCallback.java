package com.lorroza.zyaolibrary.ui.timing;

import android.view.View;

/**
 * 计时的回调.
 */
public interface TimerCallback {
    /**
     * 计时启动时立即调用一次的回调
     *
     * @param view
     */
    public void onStart(View view);

    /**
     * 延时到达之后的回调
     *
     * @param view
     */
    public void onTimeout(View view);
}
