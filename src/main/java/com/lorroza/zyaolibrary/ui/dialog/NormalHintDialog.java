/*
 * Two-button hint dialog that sets default texts, then lets the callback change any view before
 * the listeners are bound. With a callback, both clicks are passed on and closing is up to it.
 * Without one, either button simply closes the dialog.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;

public class NormalHintDialog extends BaseDialog {

    private TextView titleView;

    private TextView contentView;

    private Button okButton;

    private Button cancelButton;

    /**
     * Null is allowed; both click listeners then fall back to dismiss.
     */
    final NormalHintCallback callback;


    public NormalHintDialog(Context context, NormalHintCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(context.getString(R.string.zyao_normal_hint_dialog_title));
        contentView = (TextView) findViewById(R.id.content_tv);
        String dialogContentFormat = context.getString(R.string.zyao_exit_hint_dialog_content);
        String appName = context.getResources().getString(R.string.app_name);
        String formattedContent = String.format(dialogContentFormat, appName);
        contentView.setText(formattedContent);
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setText(context.getString(R.string.zyao_exit_hint_dialog_commit));
        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setText(context.getString(R.string.zyao_exit_hint_dialog_cancel));

        // Runs after the defaults, so whatever the callback sets wins.
        if (callback != null) {
            callback.onInitViews(titleView, contentView, okButton, cancelButton);
        }

        // Hiding cancel also hides the spacer: if the callback sets cancel to INVISIBLE, it is
        // turned into GONE, and R.id.space becomes GONE as well.
        if (cancelButton.getVisibility() != View.VISIBLE) {
            cancelButton.setVisibility(View.GONE);
            findViewById(R.id.space).setVisibility(View.GONE);
        }

    }


    private void bindListeners() {
        okButton.setOnClickListener(new NormalHintOkListener(this));
        cancelButton.setOnClickListener(new NormalHintCancelListener(this));

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_hint_dialog);
        setCanceledOnTouchOutside(false);
        // Order matters, because bindListeners needs the button fields that initViews fills.
        initViews();
        bindListeners();
    }
}
