/*
 * Shows a centered yes/no modal with an optional title and a message. The constructor stores both
 * strings. onCreate inflates the layout, styles the window, disables back-press and outside-touch
 * dismissal, registers this object on both buttons and fills the text. onClick sends the yes and
 * no ids to onPositiveClick and onNegativeClick together with the dialog, so the subclass chooses
 * whether to dismiss.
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

public abstract class TwoButtonDialog extends Dialog implements View.OnClickListener
{
    /**
     * Null means no title row: onCreate hides the view with GONE so it takes no space.
     */
    private String title;
    private String message;

    private ConfirmDialogBindingBase binding;

    public TwoButtonDialog(Context context, String title, String message)
    {
        super(context);
        this.title = title;
        this.message = message;
    }

    protected abstract void onPositiveClick(Dialog dialog);

    protected abstract void onNegativeClick(Dialog dialog);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvButtonYes:
                onPositiveClick(this);
                break;

            case R.id.tvButtonNo:
                onNegativeClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, otherwise the platform throws on the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_common,
                null, false);
        setContentView(binding.getRoot());
        try
        {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Neither back press nor an outside tap closes the dialog, so it stays until code
        // dismisses it, for instance through the Dialog passed to either callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.buttonNo.setOnClickListener(this);
        binding.buttonYes.setOnClickListener(this);

        if (title != null)
        {
            binding.title.setText(title);
        }
        // Set after the text on every onCreate, so the view's visibility always follows whether
        // title was null, whatever the layout's default.
        binding.title.setVisibility(title == null ? View.GONE : View.VISIBLE);
        // Unlike title, message has no null check and goes straight to setText.
        binding.message.setText(message);
    }
}
