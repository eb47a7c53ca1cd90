/*
 * Confirm dialog that fills its title, message and button labels from string resources, with the
 * app name formatted into the message. Cancel just closes it. Confirm goes to the callback, which
 * receives the dialog and must close it itself.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;

public class ExitHintDialog extends BaseDialog {

    private TextView titleView;

    private TextView contentView;

    private Button okButton;

    private Button cancelButton;

    /**
     * Package-visible so that the confirm listener can reach it.
     */
    final ExitHintCallback callback;


    public ExitHintDialog(Context context, ExitHintCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(context.getString(R.string.zyao_exit_hint_dialog_title));
        contentView = (TextView) findViewById(R.id.content_tv);
        // The content string is used as a format, with the app name as its only argument.
        String dialogContentFormat = context.getString(R.string.zyao_exit_hint_dialog_content);
        String appName = context.getResources().getString(R.string.app_name);
        String formattedContent = String.format(dialogContentFormat, appName);
        contentView.setText(formattedContent);
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setText(context.getString(R.string.zyao_exit_hint_dialog_commit));
        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setText(context.getString(R.string.zyao_exit_hint_dialog_cancel));

    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new ExitHintCancelListener(this));
        okButton.setOnClickListener(new ExitHintOkListener(this));

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_hint_dialog);
        setCanceledOnTouchOutside(false);
        // initViews must run first, because bindListeners uses the button fields it sets, and
        // those are null before it.
        initViews();
        bindListeners();
    }
}
