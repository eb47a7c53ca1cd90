/*
 * Lets a caller restyle the hint dialog's views before it is shown and handle both buttons; while
 * a callback is set, neither button closes the dialog.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public interface NormalHintCallback {

    void onInitViews(TextView titleView, TextView contentView, Button okButton, Button cancelButton);

    void onConfirm(NormalHintDialog dialog, View view);

    void onCancel(NormalHintDialog dialog, View view);
}
