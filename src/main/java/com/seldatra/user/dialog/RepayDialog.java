/*
 * Abstract dialog for an M-Pesa repayment that shows the total amount in the repay field and asks
 * for a phone number, and neither the back key nor an outside tap closes it. The OK button passes
 * the trimmed number and repay text to onPay only when the number is exactly 12 characters.
 * Otherwise it shows an error on the number field. The resend button calls onResend with the
 * dialog.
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
import com.seldatra.user.databinding.BaseMpesaRepayBinding;
import com.seldatra.user.widget.CustomEditText;

public abstract class RepayDialog extends Dialog implements View.OnClickListener {

    private BaseMpesaRepayBinding binding;

    protected abstract void onPay(Dialog dialog, String mpesa, String repay);

    protected abstract void onResend(Dialog dialog);

    private String amount;

    public RepayDialog(Context context, String orderId, String status, String totalAmount) {
        super(context);
        // The amount is kept as text and later written unchanged into the repay field.
        this.amount = totalAmount;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android throws for feature requests made after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_dialog_repay, null, false);
        setContentView(binding.getRoot());

        // Centers the window at content size with a transparent background and 0.7 dimming. A
        // failure is only printed.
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

        // Neither the back key nor an outside tap closes the dialog, so it stays open until a
        // callback dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.okButton.setOnClickListener(this);
        binding.resendButton.setOnClickListener(this);
        binding.repayField.setText(amount);
    }

    /**
     * Click listener of dialog fields button view
     *
     * @param v which is selected
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvButtonOk:
                String mpesa = binding.mpesaField.getText().toString().trim();
                // Length is checked after trimming, so a 12-character entry with spaces around it
                // passes while a 10-character one fails. The characters themselves are not
                // checked.
                if (mpesa.length() == 12){
                    onPay(this, mpesa, binding.repayField.getText().toString().trim());
                }else{
                    // The error is set on the view found by the etMpesa id, cast to
                    // CustomEditText, and bringToFront raises that view above overlapping
                    // siblings.
                    CustomEditText customEditText = findViewById(R.id.etMpesa);
                    customEditText.setError("Please input your mpesa mobile number");
                    customEditText.bringToFront();
                }

                break;
            case R.id.tvButtonResend:
                // Resend makes no check on either field and just hands over the dialog.
                onResend(this);
                break;
            default:
                break;
        }
    }
}
