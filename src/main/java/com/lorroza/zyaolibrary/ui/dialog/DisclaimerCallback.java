/*
 * Callback for the disclaimer dialog: back press cancels and the commit button agrees.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;

public interface DisclaimerCallback {

    void onCancel();

    void onAgree(Context context);
}
