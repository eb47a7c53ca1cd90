/*
 * Modal disclaimer dialog that only the commit button closes; outside touches, cancel and back
 * press do not dismiss it. Its text comes from a raw resource with the app name put into it.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.utils.file.StreamUtil;

public class DisclaimerDialog extends BaseDialog {

    private TextView titleView;

    private TextView contentView;

    private Button commitButton;

    final DisclaimerCallback listener;

    public DisclaimerDialog(Context context, DisclaimerCallback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * back press does not close the dialog, it only notifies the listener
     */
    @Override public void onBackPressed() {
        // With a null listener, back press does nothing at all.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer_info_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = (TextView) findViewById(R.id.title_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        commitButton = (Button) findViewById(R.id.commit_button);
        String appName = context.getString(R.string.app_name);
        titleView.setText(context.getString(R.string.zyao_disclaimer_title));
        commitButton.setText(String.format(context.getString(R.string.zyao_disclaimer_commit_btn), appName));
        String disclaimerContent = StreamUtil.readText(context.getResources().openRawResource(R.raw.disclaimer));
        // Every APPNAMEAPP token in the raw text becomes the app name. The token has no regex
        // metacharacters, so it matches literally.
        disclaimerContent = disclaimerContent.replaceAll("APPNAMEAPP", appName);
        contentView.setText(disclaimerContent);
        // The listener holds this dialog and reads its listener and context fields when clicked.
        commitButton.setOnClickListener(new DisclaimerCommitListener(this));
    }


}
