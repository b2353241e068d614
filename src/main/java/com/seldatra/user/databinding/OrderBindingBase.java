/*
 * Holds final references to the order layout's widgets: the toolbar binding, the promo code field
 * and apply button, the option rows and their selection images, the charge rows, the order list,
 * the user detail texts, the charge and total texts, and a card. The constructor copies the views
 * it keeps into fields. It also registers the toolbar as a contained binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderBindingBase extends ViewDataBinding {

  public final com.seldatra.user.widget.CustomButton btnApply;

  public final com.seldatra.user.widget.CustomEditText edtPromoCode;

  /**
   * The included toolbar's own binding, not a View; reach the toolbar's views through its fields.
   */
  public final com.seldatra.user.databinding.ToolbarBinding toolbar;

  public final android.widget.ImageView ivCredSelect;

  public final android.widget.ImageView ivSelect;

  public final android.widget.ImageView ivSelectCod;

  public final android.widget.LinearLayout llCod;

  public final android.widget.LinearLayout llOnline;

  public final android.widget.LinearLayout llcreditOnline;

  /**
   * Row containers from slots 22, 24 and 26; in OrderBinding's id table, each is listed just
   * before the amount text in slots 23, 25 and 27.
   */
  public final android.widget.RelativeLayout rlCancellationCharge;

  public final android.widget.RelativeLayout rlCreditCharge;

  public final android.widget.RelativeLayout rlPromoCode;

  /**
   * Slot 2, the first id in OrderBinding's table.
   */
  public final androidx.recyclerview.widget.RecyclerView rvOrderList;

  public final com.seldatra.user.widget.CustomTextView tvCancellationCharge;

  public final com.seldatra.user.widget.CustomTextView tvConfirmOrder;

  public final com.seldatra.user.widget.CustomTextView tvCreditCharge;

  public final com.seldatra.user.widget.CustomTextView tvDeliveryCharge;

  public final com.seldatra.user.widget.CustomTextView tvDiscount;

  public final com.seldatra.user.widget.CustomTextView tvDiscountAmount;

  public final com.seldatra.user.widget.CustomTextView tvPrice;

  public final com.seldatra.user.widget.CustomTextView tvPromoCodeAmount;

  public final com.seldatra.user.widget.CustomTextView tvSubTotal;

  public final com.seldatra.user.widget.CustomTextView tvUserAddress;

  public final com.seldatra.user.widget.CustomTextView tvUserMobileNumber;

  public final com.seldatra.user.widget.CustomTextView tvUserName;

  /**
   * Stored as creditView although its view id is tvcreditview; it is slot 14 and the last
   * constructor argument.
   */
  public final androidx.cardview.widget.CardView creditView;

  /**
   * Takes 29 views, one for each non-root slot of OrderBinding. Because many share a type,
   * swapping two arguments of the same type still compiles but binds the wrong view, for example
   * tvDiscount (slot 19) and tvDiscountAmount (slot 20). Any change here must match the cast order
   * in OrderBinding.
   */
  protected OrderBindingBase(Object extensions, View root, int index,
      com.seldatra.user.widget.CustomButton btnApply, com.seldatra.user.widget.CustomEditText edtPromoCode,
      com.seldatra.user.databinding.ToolbarBinding toolbar, android.widget.ImageView ivBrand,
      android.widget.ImageView ivCredSelect, android.widget.ImageView ivSelect,
      android.widget.ImageView ivSelectCod, android.widget.ImageView ivcreditBrand,
      android.widget.LinearLayout llCod, android.widget.LinearLayout llOnline,
      android.widget.LinearLayout llcreditOnline,
      android.widget.RelativeLayout rlCancellationCharge,
      android.widget.RelativeLayout rlCreditCharge, android.widget.RelativeLayout rlPromoCode,
      androidx.recyclerview.widget.RecyclerView rvOrderList,
      com.seldatra.user.widget.CustomTextView tvCancellationCharge,
      com.seldatra.user.widget.CustomTextView tvConfirmOrder,
      com.seldatra.user.widget.CustomTextView tvCreditCharge,
      com.seldatra.user.widget.CustomTextView tvDeliveryCharge,
      com.seldatra.user.widget.CustomTextView tvDescription,
      com.seldatra.user.widget.CustomTextView tvDiscount,
      com.seldatra.user.widget.CustomTextView tvDiscountAmount,
      com.seldatra.user.widget.CustomTextView tvPrice,
      com.seldatra.user.widget.CustomTextView tvPromoCodeAmount,
      com.seldatra.user.widget.CustomTextView tvSubTotal,
      com.seldatra.user.widget.CustomTextView tvUserAddress,
      com.seldatra.user.widget.CustomTextView tvUserMobileNumber,
      com.seldatra.user.widget.CustomTextView tvUserName,
      androidx.cardview.widget.CardView creditView) {
    super(extensions, root, index);
    this.btnApply = btnApply;
    this.edtPromoCode = edtPromoCode;
    this.toolbar = toolbar;
    // Ties the toolbar to this binding, so a rebind requested by the toolbar is forwarded here
    // instead of being scheduled on its own.
    setContainedBinding(toolbar);
    this.ivCredSelect = ivCredSelect;
    this.ivSelect = ivSelect;
    this.ivSelectCod = ivSelectCod;
    this.llCod = llCod;
    this.llOnline = llOnline;
    this.llcreditOnline = llcreditOnline;
    this.rlCancellationCharge = rlCancellationCharge;
    this.rlCreditCharge = rlCreditCharge;
    this.rlPromoCode = rlPromoCode;
    this.rvOrderList = rvOrderList;
    this.tvCancellationCharge = tvCancellationCharge;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvCreditCharge = tvCreditCharge;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDiscount = tvDiscount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvPrice = tvPrice;
    this.tvPromoCodeAmount = tvPromoCodeAmount;
    this.tvSubTotal = tvSubTotal;
    this.tvUserAddress = tvUserAddress;
    this.tvUserMobileNumber = tvUserMobileNumber;
    this.tvUserName = tvUserName;
    this.creditView = creditView;
  }

}
