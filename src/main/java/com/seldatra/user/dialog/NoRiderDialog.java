/*
 * Shows a centered modal message that back press and outside taps cannot dismiss, where the whole
 * message text is one tappable link. The constructor keeps the message. onCreate inflates the
 * layout, styles the window, wraps the message in a ClickableSpan that calls onLinkClick, and
 * registers this object for view clicks. onClick passes the OK id to onOkClick together with the
 * dialog, so the subclass decides when to dismiss it.
 */
package com.seldatra.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.databinding.AlertBindingBase;

public abstract class NoRiderDialog extends Dialog implements View.OnClickListener
{
    /**
     * Replaced by the constructor argument; onCreate reads its length to bound the span, so it
     * must not be null by then.
     */
    private String message = "";
    private AlertBindingBase binding;

    public NoRiderDialog(Context context, String message)
    {
        super(context);
        this.message = message;
    }

    protected abstract void onOkClick(Dialog dialog);

    protected abstract void onLinkClick();

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvButtonOk:
                onOkClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_no_rider, null
                , false);
        setContentView(binding.getRoot());
        try
        {
            // Centers the dialog, sizes it to its content and drops the default frame so the
            // layout's own background shows; the 0.7 dim darkens the screen behind on a 0 to 1
            // scale.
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
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        SpannableString linkSpan = new SpannableString(message);
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                onLinkClick();
            }
        };
        // The span runs from character 0 to the full length, so a tap anywhere in the text fires
        // onLinkClick.
        linkSpan.setSpan(clickableSpan, 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.primaryText.setOnClickListener(this);
        binding.secondaryText.setText(linkSpan);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan; the
        // transparent highlight hides the pressed-link background.
        binding.secondaryText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.secondaryText.setHighlightColor(Color.TRANSPARENT);
    }
}
