/*
 * Abstract dialog with one button whose label names the request to cancel. Neither the back key
 * nor an outside tap closes it. A click whose view id matches the button's id calls
 * onConfirmCancel with the dialog, and the subclass handles dismissing it.
 */
package com.seldatra.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ProgressDialogBinding;

public abstract class CancelRequestDialog extends Dialog implements View.OnClickListener {

    private ProgressDialogBinding binding;
    private String requestName;

    protected abstract void onConfirmCancel(Dialog dialog);

    public CancelRequestDialog(Context context, String requestName) {
        super(context);
        this.requestName = requestName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects feature requests made after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_dialog_cancel_request, null, false);
        setContentView(binding.getRoot());

        // Centers the window at content size with a transparent background and 0.7 dimming behind
        // it. Any exception is printed and otherwise ignored.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Because no back key or outside tap closes it, only the subclass can end this dialog,
        // from onConfirmCancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.cancelRequestButton.setOnClickListener(this);
        // The name is appended to fixed upper-case text and is not upper-cased itself, so "Pickup"
        // gives "CANCEL REQUEST FOR Pickup".
        binding.cancelRequestButton.setText("CANCEL REQUEST FOR " + requestName);
    }

    /**
     * Click listener of dialog fields button view
     *
     * @param v which is selected
     */

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvButtonCancelRequest) {
            onConfirmCancel(this);
        }
    }
}
