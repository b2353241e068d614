/*
 * Shows a centered modal offering two ways forward after a failed payment: retry, or pay in cash.
 * onCreate inflates the layout, styles the window, disables back-press and outside-touch dismissal
 * and registers this object on both buttons. onClick routes each id to its abstract callback,
 * passing the dialog so the subclass can close it.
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
import com.seldatra.user.databinding.RetryDialogBaseBinding;

public abstract class PaymentFailedDialog extends Dialog implements View.OnClickListener
{
    private RetryDialogBaseBinding binding;

    public PaymentFailedDialog(Context context)
    {
        super(context);
    }

    /**
     * Receives the dialog itself, so the subclass can dismiss it before or after starting the
     * retry.
     */
    protected abstract void onRetryClick(Dialog dialog);

    protected abstract void onCashPaymentClick(Dialog dialog);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvRetry:
                onRetryClick(this);
                break;

            case R.id.tvCashPayment:
                onCashPaymentClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView; the platform refuses feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.payment_failed_dialog,
                null, false);
        setContentView(binding.getRoot());
        try
        {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Wrap-content sizing keeps the window as small as the layout, and the centered
            // gravity set above places it mid-screen.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // With both flags false the dialog stays open until code dismisses it, such as through the
        // Dialog handed to either callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvRetry.setOnClickListener(this);
        binding.tvCashPayment.setOnClickListener(this);
    }
}
