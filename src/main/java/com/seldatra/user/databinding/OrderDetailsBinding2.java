/*
 * Exposes every view of an order details screen as a public final field, so screen code can fill
 * texts, show or hide rows and reach the list directly. A subclass constructor passes in all the
 * views in one call, and this constructor stores them. It also registers the included toolbar
 * binding as a child through setContainedBinding, so the child's rebinds follow this binding's.
 * The parameter order differs from the field order, so a subclass must pass arguments in the
 * constructor's order, not the fields'.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.widget.CustomTextView;

public abstract class OrderDetailsBinding2 extends ViewDataBinding {
    public final CardView cardRider;

    public final CustomTextView callRiderText;

    public final CustomTextView cancelText;

    public final CustomTextView cancellationChargeText;

    public final CustomTextView changePaymentText;

    public final CustomTextView creditChargeText;

    public final CustomTextView creditSummaryText;

    public final CustomTextView dateText;

    public final View dividerView;

    public final CustomTextView deliveryChargeText;

    public final CustomTextView discountText;

    public final CustomTextView discountAmountText;

    public final ImageView riderImage;

    public final CustomTextView orderIdText;

    public final RecyclerView orderList;

    public final CustomTextView payNowText;

    public final CustomTextView priceText;

    public final CustomTextView promoCodeAmountText;

    public final RelativeLayout rlCreditCharge;

    public final RelativeLayout rlCancellationCharge;

    public final RelativeLayout rlDeliveryCharge;

    public final RelativeLayout rlContainer;

    public final RelativeLayout rlPromo;

    public final CustomTextView riderNameText;

    public final CustomTextView subTotalText;

    public final SwipeRefreshLayout swipeOrderDetails;

    public final CustomTextView titleRiderText;

    /**
     * Binding of an included toolbar layout rather than a View. Its own views are reached through
     * it, and the constructor ties it to this binding.
     */
    public final ToolbarBinding toolbar;

    public final CustomTextView trackRiderText;

    public final CustomTextView userAddressText;

    public final CustomTextView userMobileNumberText;

    public final CustomTextView userNameText;

    public final CustomTextView vehicleNumberText;

    /**
     * Argument positions are fixed: cardRider first, then the toolbar, the image, five
     * RelativeLayouts, the list, the swipe layout, twenty-two text views and finally the divider.
     * Swapping two arguments of the same type compiles but binds the wrong view.
     */
    protected OrderDetailsBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardRider, ToolbarBinding toolbar, ImageView riderImage, RelativeLayout rlContainer, RelativeLayout rlCancellationCharge, RelativeLayout rlCreditCharge, RelativeLayout rlDeliveryCharge, RelativeLayout rlPromo, RecyclerView orderList, SwipeRefreshLayout swipeOrderDetails, CustomTextView callRiderText, CustomTextView cancelText, CustomTextView cancellationChargeText, CustomTextView changePaymentText, CustomTextView creditChargeText, CustomTextView dateText, CustomTextView deliveryChargeText, CustomTextView discountText, CustomTextView discountAmountText, CustomTextView orderIdText, CustomTextView payNowText, CustomTextView priceText, CustomTextView promoCodeAmountText, CustomTextView riderNameText, CustomTextView subTotalText, CustomTextView titleRiderText, CustomTextView trackRiderText, CustomTextView userAddressText, CustomTextView userMobileNumberText, CustomTextView userNameText, CustomTextView vehicleNumberText, CustomTextView creditSummaryText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.cardRider = cardRider;
        this.toolbar = toolbar;
        // Makes this binding the toolbar binding's container, so the child's rebind requests are
        // routed through this binding. It has to follow the toolbar assignment because it passes
        // the field just set.
        setContainedBinding(this.toolbar);
        this.riderImage = riderImage;
        // Assignments run in argument order rather than field order. Each one only stores the
        // reference, with no null check.
        this.rlCreditCharge = rlCreditCharge;
        this.rlCancellationCharge = rlCancellationCharge;
        this.rlContainer = rlContainer;
        this.rlDeliveryCharge = rlDeliveryCharge;
        this.rlPromo = rlPromo;
        this.orderList = orderList;
        this.swipeOrderDetails = swipeOrderDetails;
        this.callRiderText = callRiderText;
        this.cancelText = cancelText;
        this.cancellationChargeText = cancellationChargeText;
        this.changePaymentText = changePaymentText;
        this.creditChargeText = creditChargeText;
        this.dateText = dateText;
        this.deliveryChargeText = deliveryChargeText;
        this.discountText = discountText;
        this.discountAmountText = discountAmountText;
        this.orderIdText = orderIdText;
        this.payNowText = payNowText;
        this.priceText = priceText;
        this.promoCodeAmountText = promoCodeAmountText;
        this.riderNameText = riderNameText;
        this.subTotalText = subTotalText;
        this.titleRiderText = titleRiderText;
        this.trackRiderText = trackRiderText;
        this.userAddressText = userAddressText;
        this.userMobileNumberText = userMobileNumberText;
        this.userNameText = userNameText;
        this.vehicleNumberText = vehicleNumberText;
        this.creditSummaryText = creditSummaryText;
        this.dividerView = dividerView;
    }
}
