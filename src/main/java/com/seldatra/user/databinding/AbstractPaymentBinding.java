/*
 * Base for a payment-choice binding that exposes a card RadioButton, a cash RadioButton and the
 * RadioGroup paymentRadioGroup as public, final fields; a subclass finds the views and passes them
 * to the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractPaymentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.RadioButton cardRadioButton;
    public final android.widget.RadioButton cashRadioButton;
    public final android.widget.RadioGroup paymentRadioGroup;

    /**
     * Both RadioButton parameters share a type, so cardRadioButton must be given before
     * cashRadioButton or the two fields would be swapped without a compile error.
     */
    protected AbstractPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
                , android.widget.LinearLayout llBottom
                , android.widget.RadioButton cardRadioButton
                , android.widget.RadioButton cashRadioButton
                , android.widget.RadioGroup paymentRadioGroup
                , android.widget.FrameLayout rlCardPayment
                , com.seldatra.user.widget.CustomTextView tvAddNewCard
                ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.cardRadioButton = cardRadioButton;
            this.cashRadioButton = cashRadioButton;
            this.paymentRadioGroup = paymentRadioGroup;
    }

}
