/*
 * Receives the confirm click with its dialog, which stays open until the callback closes it.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

public interface ExitHintCallback {
    void onConfirm(ExitHintDialog dialog, View view);
}
