/*
 * Abstract dialog that shows an optional title, a message and one OK button, and neither the back
 * key nor an outside tap closes it. A click whose view id matches the OK button calls onOk with
 * the dialog, and the subclass decides whether to dismiss it.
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
import com.seldatra.user.databinding.AbstractOkDialogBinding;

public abstract class SimpleDialog extends Dialog implements View.OnClickListener {

    private AbstractOkDialogBinding binding;
    protected abstract void onOk(Dialog dialog);
    private String title;
    private String body;

    public SimpleDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.body = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_dialog, null, false);
        setContentView(binding.getRoot());
        // Centers the window at content size, makes its background transparent and dims the screen
        // behind by 0.7. An exception is only printed.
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
        // With both close paths off, onOk is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.okButton.setOnClickListener(this);

        if (title != null){
            binding.titleText.setText(title);
        }
        // A null title collapses the title view with GONE, and any other value shows it.
        binding.titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.messageText.setText(body);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the btnOk id triggers the callback, and clicks from other views do nothing.
        if (id == R.id.btnOk) {
            onOk(this);
        }
    }
}
