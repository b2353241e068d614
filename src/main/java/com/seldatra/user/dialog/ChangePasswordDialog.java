/*
 * Abstract dialog that shows an optional title and a message with two actions, continue and
 * logout, and neither the back key nor an outside tap closes it. Clicks are routed by view id to
 * onContinue or onLogout. Each callback receives the dialog, so the subclass decides when it
 * closes.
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
import com.seldatra.user.databinding.CardSummaryBinding;

public abstract class ChangePasswordDialog extends Dialog implements View.OnClickListener {

    private CardSummaryBinding binding;
    private String title;
    private String body;


    protected abstract void onContinue(Dialog dialog);

    protected abstract void onLogout(Dialog dialog);

    public ChangePasswordDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.body = message;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.change_password_popup, null, false);
        setContentView(binding.getRoot());
        // Centers the window at content size, clears its background to transparent and dims the
        // screen behind by 0.7. Errors here are only printed.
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


        // The back key and outside taps are both disabled, so one of the two actions must close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.textView1.setOnClickListener(this);
        binding.textView2.setOnClickListener(this);
        if (title != null) {
            binding.textView4.setText(title);
        }
        // A null title hides the title view with GONE so no blank line is left, and any other
        // value, including empty text, keeps it visible.
        binding.textView4.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.textView3.setText(body);
    }




    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Dispatch goes by view id, and views without one of these ids do nothing.
        if (id == R.id.tvContinue) {
            onContinue(this);
        } else if (id == R.id.tvLogout) {
            onLogout(this);
        }

    }

}
