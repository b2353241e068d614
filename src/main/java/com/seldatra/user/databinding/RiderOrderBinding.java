/*
 * Holds the view references for a card layout that shows a rider image, a name, an order id, the
 * distance, the duration and an OK label. A subclass passes the resolved views to the protected
 * constructor, which stores them in final fields.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class RiderOrderBinding extends ViewDataBinding {
    public final CardView cardRider;

    public final ImageView ivRider;

    public final CustomTextView tvDistance;

    public final CustomTextView tvDuration;

    public final CustomTextView tvOk;

    public final CustomTextView tvOrderId;

    public final CustomTextView tvRiderName;

    /**
     * A subclass must pass the arguments in exactly this order, with the card first and the
     * separator view last.
     */
    protected RiderOrderBinding(Object bindingComponent, View view, int localFieldCount, CardView cardRider, ImageView ivRider, CustomTextView tvDistance, CustomTextView tvDuration, CustomTextView tvOk, CustomTextView tvVehicleNumber, CustomTextView tvOrderId, CustomTextView tvRiderName, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.cardRider = cardRider;
        this.ivRider = ivRider;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvOk = tvOk;
        this.tvOrderId = tvOrderId;
        this.tvRiderName = tvRiderName;

    }
}
