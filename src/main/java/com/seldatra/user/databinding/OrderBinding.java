/*
 * Binds a layout with an included toolbar, an order list, user detail texts, a promo code field
 * and apply button, three selectable option rows, and several charge and total texts. The public
 * constructor has mapBindings fill 30 slots by view id. The private constructor casts each slot
 * and passes it to the base in the base's parameter order. dirtyFlags, together with the toolbar's
 * binding state, drives invalidation, pending checks and execution.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class OrderBinding
    extends OrderBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // IncludedLayouts is sized to the 30 binding slots; the toolbar include inside slot 0 becomes
    // slot 1.
    includes = new ViewDataBinding.IncludedLayouts(30);
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    // The ids take slots 2 to 29 in the order listed; a new id needs the next free slot and a
    // larger count, both here and in the mapBindings call.
    viewsWithIds.put(R.id.rvOrderList, 2);
    viewsWithIds.put(R.id.tvUserName, 3);
    viewsWithIds.put(R.id.tvUserAddress, 4);
    viewsWithIds.put(R.id.tvUserMobileNumber, 5);
    viewsWithIds.put(R.id.tvDescription, 6);
    viewsWithIds.put(R.id.edtPromoCode, 7);
    viewsWithIds.put(R.id.btnApply, 8);
    viewsWithIds.put(R.id.llCod, 9);
    viewsWithIds.put(R.id.ivSelectCod, 10);
    viewsWithIds.put(R.id.llOnline, 11);
    viewsWithIds.put(R.id.ivBrand, 12);
    viewsWithIds.put(R.id.ivSelect, 13);
    viewsWithIds.put(R.id.tvcreditview, 14);
    viewsWithIds.put(R.id.llcreditOnline, 15);
    viewsWithIds.put(R.id.ivcreditBrand, 16);
    viewsWithIds.put(R.id.ivCredSelect, 17);
    viewsWithIds.put(R.id.tvSubTotal, 18);
    viewsWithIds.put(R.id.tvDiscount, 19);
    viewsWithIds.put(R.id.tvDiscountAmount, 20);
    viewsWithIds.put(R.id.tvDeliveryCharge, 21);
    viewsWithIds.put(R.id.rlCancellationCharge, 22);
    viewsWithIds.put(R.id.tvCancellationCharge, 23);
    viewsWithIds.put(R.id.rlCreditCharge, 24);
    viewsWithIds.put(R.id.tvCreditCharge, 25);
    viewsWithIds.put(R.id.rlPromoCode, 26);
    viewsWithIds.put(R.id.tvPromoCodeAmount, 27);
    viewsWithIds.put(R.id.tvPrice, 28);
    viewsWithIds.put(R.id.tvConfirmOrder, 29);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public OrderBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
  }

  private OrderBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base parameter order, not slot order: for example, slot 8
    // (R.id.btnApply) comes first as btnApply, and slot 14 (R.id.tvcreditview) comes last as
    // creditView.
    super(bindingComponent, root, 1
        , (com.seldatra.user.widget.CustomButton) bindings[8]
        , (com.seldatra.user.widget.CustomEditText) bindings[7]
        , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.seldatra.user.widget.CustomTextView) bindings[23]
        , (com.seldatra.user.widget.CustomTextView) bindings[29]
        , (com.seldatra.user.widget.CustomTextView) bindings[25]
        , (com.seldatra.user.widget.CustomTextView) bindings[21]
        , (com.seldatra.user.widget.CustomTextView) bindings[6]
        , (com.seldatra.user.widget.CustomTextView) bindings[19]
        , (com.seldatra.user.widget.CustomTextView) bindings[20]
        , (com.seldatra.user.widget.CustomTextView) bindings[28]
        , (com.seldatra.user.widget.CustomTextView) bindings[27]
        , (com.seldatra.user.widget.CustomTextView) bindings[18]
        , (com.seldatra.user.widget.CustomTextView) bindings[4]
        , (com.seldatra.user.widget.CustomTextView) bindings[5]
        , (com.seldatra.user.widget.CustomTextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[14]
        );
    // Starts with every bit set; invalidateAll just below narrows the value.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's mapping tag after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is left to the toolbar field counted by the 1 passed to super; any nonzero value
      // reads as pending until executeBindings clears it.
      dirtyFlags = 2;
    }
    // The toolbar is invalidated too, so both bindings refresh on the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar makes this binding pending even when its own flags are clear.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }

    // Runs the toolbar's pending bindings within this pass, after this binding's own flags are
    // reset.
    executeBindingsOn(toolbar);
  }
}
