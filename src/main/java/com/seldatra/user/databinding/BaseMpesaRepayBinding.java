/*
 * Exposes the card, the mpesa and repay text inputs, and the ok and resend buttons as public final
 * fields for code that shows this card. The constructor hands the component, root and field count
 * to ViewDataBinding and then assigns the five fields.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class BaseMpesaRepayBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CustomEditText mpesaField;
    public final CustomEditText repayField;
    public final CustomTextView okButton;
    public final CustomTextView resendButton;

    /**
     * MpesaRepayBinding calls this constructor with mapped slots in exactly this order.
     */
    protected BaseMpesaRepayBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView, CustomEditText mpesaField, CustomEditText repayField, LinearLayout replay
            , TextInputLayout tlMpesa, TextInputLayout tlrepay, CustomTextView okButton, CustomTextView resendButton
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.mpesaField = mpesaField;
        this.repayField = repayField;
        this.okButton = okButton;
        this.resendButton = resendButton;
    }
}
