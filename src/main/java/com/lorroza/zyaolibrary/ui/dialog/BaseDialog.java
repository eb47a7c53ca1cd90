/*
 * Dialog base with no title, a transparent decor background and no closing on an outside touch;
 * its default theme is the platform Theme_Dialog.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

public class BaseDialog extends Dialog {
    protected final Context context;

    public BaseDialog(Context context) {
        this(context, android.R.style.Theme_Dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call setContentView after super.onCreate, so this feature request comes
        // before any content is set, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置背景为透明的
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setCanceledOnTouchOutside(false);
    }


}
