/*
 * Abstract yes/no dialog that shows an optional title and a message, and neither the back key nor
 * an outside tap closes it. Both buttons share this class as their click listener. onClick routes
 * by view id to onNo or onYes, passing the dialog so the subclass chooses when to dismiss it.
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
import com.seldatra.user.databinding.ConfirmDialogBindingBase;

public abstract class ConfirmDialog extends Dialog implements View.OnClickListener {

    private ConfirmDialogBindingBase binding;

    protected abstract void onNo(Dialog dialog);

    protected abstract void onYes(Dialog dialog);

    private String title;
    private String body;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.body = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because Android throws once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_dialog_common, null, false);
        setContentView(binding.getRoot());

        // Centers the window, sizes it to its content, makes its background transparent and dims
        // the screen behind by 0.7. An exception only gets printed.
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

        // Neither the back key nor an outside tap closes it, so the answer always comes through
        // onNo or onYes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.buttonNo.setOnClickListener(this);
        binding.buttonYes.setOnClickListener(this);
        if (title != null){
            binding.title.setText(title);
        }
        // A null title removes the title view from the layout with GONE, while any non-null text
        // keeps it visible.
        binding.title.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.message.setText(body);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Unknown ids fall through both branches, so such clicks are ignored.
        if (id == R.id.tvButtonNo) {
            onNo(this);
        } else if (id == R.id.tvButtonYes) {
            onYes(this);
        }


    }
}
