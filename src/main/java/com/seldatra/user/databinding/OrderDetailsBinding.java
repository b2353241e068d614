/*
 * Concrete binding for an order details screen built on MainListBinding, with an included toolbar
 * and 35 id-bearing views. mapBindings fills a 37-slot array: the root LinearLayout at 0, a nested
 * ToolbarBinding at 1 from the include, and the ids below at 2 to 36. The constructor hands 36 of
 * these to the superclass and keeps the root here. There are no variables or observed fields.
 * invalidateAll, executeBindings and hasPendingBindings act on this binding's dirty flag and also
 * on the include binding held by the superclass.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class OrderDetailsBinding extends MainListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size of 37 matches the slot count passed to mapBindings; the include tagged
        // toolbar sits inside slot 0 and becomes slot 1, inflated from R.layout.toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes the next slot from 2 to 36, and the index must match the cast that reads
        // that slot below; for example, R.id.rvOrderList at 15 is the RecyclerView, and R.id.view
        // at 11 is passed as a plain View.
        sViewsWithIds.put(R.id.swipeOrderDetailsList, 2);
        sViewsWithIds.put(R.id.tvRiderTag, 3);
        sViewsWithIds.put(R.id.cardViewRider, 4);
        sViewsWithIds.put(R.id.llRider, 5);
        sViewsWithIds.put(R.id.ivRider, 6);
        sViewsWithIds.put(R.id.tvRiderName, 7);
        sViewsWithIds.put(R.id.tvVehicleNumber, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.tvOrderId, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.rl, 12);
        sViewsWithIds.put(R.id.tvCallRider, 13);
        sViewsWithIds.put(R.id.tvTrackRider, 14);
        sViewsWithIds.put(R.id.rvOrderList, 15);
        sViewsWithIds.put(R.id.tvUserName, 16);
        sViewsWithIds.put(R.id.tvUserAddress, 17);
        sViewsWithIds.put(R.id.tvUserMobileNumber, 18);
        sViewsWithIds.put(R.id.tvSubTotal, 19);
        sViewsWithIds.put(R.id.tvDiscount, 20);
        sViewsWithIds.put(R.id.tvDiscountAmount, 21);
        sViewsWithIds.put(R.id.rlPromo, 22);
        sViewsWithIds.put(R.id.tvPromoCodeAmount, 23);
        sViewsWithIds.put(R.id.rlCancellationCharge, 24);
        sViewsWithIds.put(R.id.tvCancellationCharge, 25);
        sViewsWithIds.put(R.id.rlDeliveryCharge, 26);
        sViewsWithIds.put(R.id.tvDeliveryCharge, 27);
        sViewsWithIds.put(R.id.rlCreditCharge, 28);
        sViewsWithIds.put(R.id.tvCreditCharge, 29);
        sViewsWithIds.put(R.id.tvPrice, 30);
        sViewsWithIds.put(R.id.txtcreditsummry, 31);
        sViewsWithIds.put(R.id.llRate, 32);
        sViewsWithIds.put(R.id.tvPayNow, 33);
        sViewsWithIds.put(R.id.tvCRPayNow, 34);
        sViewsWithIds.put(R.id.tvRatingAndReview, 35);
        sViewsWithIds.put(R.id.tvChangePayment, 36);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Must stay equal to the include table size and above the highest slot, 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so the indexes jump.
        // After the card, toolbar, image, layouts, list and refresh layout, the first text view is
        // slot 34 (R.id.tvCRPayNow) and the next is 13 (R.id.tvCallRider). Most parameters are
        // CustomTextViews, so swapping two indexes still compiles but binds the wrong view. The
        // local field count of 1 matches the other bindings with an include.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.seldatra.user.widget.CustomTextView) bindings[34]
                , (com.seldatra.user.widget.CustomTextView) bindings[13]
                , (com.seldatra.user.widget.CustomTextView) bindings[25]
                , (com.seldatra.user.widget.CustomTextView) bindings[36]
                , (com.seldatra.user.widget.CustomTextView) bindings[29]
                , (com.seldatra.user.widget.CustomTextView) bindings[9]
                , (com.seldatra.user.widget.CustomTextView) bindings[27]
                , (com.seldatra.user.widget.CustomTextView) bindings[20]
                , (com.seldatra.user.widget.CustomTextView) bindings[21]
                , (com.seldatra.user.widget.CustomTextView) bindings[10]
                , (com.seldatra.user.widget.CustomTextView) bindings[33]
                , (com.seldatra.user.widget.CustomTextView) bindings[30]
                , (com.seldatra.user.widget.CustomTextView) bindings[23]
                , (com.seldatra.user.widget.CustomTextView) bindings[35]
                , (com.seldatra.user.widget.CustomTextView) bindings[7]
                , (com.seldatra.user.widget.CustomTextView) bindings[3]
                , (com.seldatra.user.widget.CustomTextView) bindings[19]
                , (com.seldatra.user.widget.CustomTextView) bindings[14]
                , (com.seldatra.user.widget.CustomTextView) bindings[17]
                , (com.seldatra.user.widget.CustomTextView) bindings[18]
                , (com.seldatra.user.widget.CustomTextView) bindings[16]
                , (com.seldatra.user.widget.CustomTextView) bindings[8]
                , (com.seldatra.user.widget.CustomTextView) bindings[31]
                , (android.view.View) bindings[11]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // include is a superclass field; its pending bindings run after this binding's own flag is
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(include);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes this binding report pending even when its own flag is 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; the include is then invalidated too,
            // and a single rebind is requested for this binding.
            mDirtyFlags = 2;
        }
        include.invalidateAll();
        requestRebind();
    }

    // dirty count
    private long mDirtyFlags = -1;
}
