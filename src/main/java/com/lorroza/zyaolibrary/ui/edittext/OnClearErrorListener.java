package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 当ClearEditText出现错误时候的回调.
 *
 */

public interface OnClearErrorListener {
    /**
     * Called after every text change, including changes this callback makes itself.
     */
    void onError(ZYaoClearEditText view);

}
