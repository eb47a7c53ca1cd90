package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 当ClearEditText出现错误时候的回调.
 *
 */

public interface OnClearErrorListener {
    /**
     * No call to this callback appears in the clear edit text's own code.
     */
    void onError(ZYaoClearEditText view);

}
