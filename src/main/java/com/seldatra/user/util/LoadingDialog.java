package com.seldatra.user.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message that cannot be cancelled by the user. Its view is built in code.
 */
public class LoadingDialog extends Dialog {

    private TextView messageText;

    /**
     * A null message shows "Please wait...".
     */
    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageText = new TextView(context);
        messageText.setPadding(padding, 0, 0, 0);
        layout.addView(messageText);
        setContentView(layout);
        setMessage(message);
    }

    /**
     * Also shows the dialog again when it was dismissed, so one instance serves every load.
     */
    public void updateMessage(String message) {
        setMessage(message);
        if (!isShowing()) show();
    }

    private void setMessage(String message) {
        messageText.setText(message == null ? "Please wait..." : message);
    }
}
