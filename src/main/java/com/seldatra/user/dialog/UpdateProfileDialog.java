/*
 * Shows a centered single-button notice with an optional title and a message. The constructor
 * stores the text. onCreate inflates the layout, styles the window, disables back-press and
 * outside-touch dismissal, wires the OK control and fills the views. onClick passes the OK id and
 * the dialog to onOkClick, leaving dismissal and any follow-up to the subclass.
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
import com.seldatra.user.databinding.OkDialogBaseBinding;

public abstract class UpdateProfileDialog extends Dialog implements View.OnClickListener
{
    /**
     * May be null, in which case the title view is removed from the layout with GONE.
     */
    private String title;
    private String message;

    private OkDialogBaseBinding binding;

    public UpdateProfileDialog(Context context, String title, String message)
    {
        super(context);
        this.title = title;
        this.message = message;
    }

    protected abstract void onOkClick(Dialog dialog);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvOk:
                onOkClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Placed before setContentView, since window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_update_profile
                , null, false);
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
        // Back press and outside taps are ignored, so the dialog stays until code dismisses it,
        // such as through the Dialog given to onOkClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvOk.setOnClickListener(this);

        if (title != null)
        {
            binding.tvTitle.setText(title);
        }
        // Applied on every onCreate, so a null title hides the view and any other title shows it,
        // regardless of the layout's default.
        binding.tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
    }
}
