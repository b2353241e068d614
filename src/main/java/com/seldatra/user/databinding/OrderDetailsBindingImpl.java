/*
 * Builds OrderDetailsBinding2 from a view tree that includes a toolbar layout. mapBindings fills
 * 34 slots: slot 0 is the root LinearLayout, kept in rootLayout; slot 1 is the toolbar's own
 * binding, created from the include table; and slots 2 to 33 come from the id table. The toolbar
 * is watched as local field 0, so invalidation, pending checks and execution all pass through to
 * it. A change to all of its fields sets bit 0x1 of mDirtyFlags, while a full invalidation sets
 * bit 0x2.
 */
package com.seldatra.user.databinding;

public class OrderDetailsBindingImpl extends OrderDetailsBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;

    static {
        // The include table has one entry per slot, 34 in total, but only slot 0, the root, holds
        // an include: the toolbar layout, whose binding goes into slot 1 under the tag name
        // toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.seldatra.user.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes a fixed slot from 2 to 33, and the casts in the private constructor read
        // these same numbers. Adding a view means renumbering in both places and raising 34 in
        // both the include table and the mapBindings call.
        sViewsWithIds.put(com.seldatra.user.R.id.swipeOrderDetailsList, 2);
        sViewsWithIds.put(com.seldatra.user.R.id.tvTitleRider, 3);
        sViewsWithIds.put(com.seldatra.user.R.id.cvRider, 4);
        sViewsWithIds.put(com.seldatra.user.R.id.ivRider, 5);
        sViewsWithIds.put(com.seldatra.user.R.id.tvRiderName, 6);
        sViewsWithIds.put(com.seldatra.user.R.id.tvVehicleNumber, 7);
        sViewsWithIds.put(com.seldatra.user.R.id.tvDate, 8);
        sViewsWithIds.put(com.seldatra.user.R.id.tvOrderId, 9);
        sViewsWithIds.put(com.seldatra.user.R.id.view, 10);
        sViewsWithIds.put(com.seldatra.user.R.id.rl, 11);
        sViewsWithIds.put(com.seldatra.user.R.id.tvCallRider, 12);
        sViewsWithIds.put(com.seldatra.user.R.id.tvTrackRider, 13);
        sViewsWithIds.put(com.seldatra.user.R.id.rvOrderList, 14);
        sViewsWithIds.put(com.seldatra.user.R.id.tvUserName, 15);
        sViewsWithIds.put(com.seldatra.user.R.id.tvUserAddress, 16);
        sViewsWithIds.put(com.seldatra.user.R.id.tvUserMobileNumber, 17);
        sViewsWithIds.put(com.seldatra.user.R.id.tvSubTotal, 18);
        sViewsWithIds.put(com.seldatra.user.R.id.tvDiscount, 19);
        sViewsWithIds.put(com.seldatra.user.R.id.tvDiscountAmount, 20);
        sViewsWithIds.put(com.seldatra.user.R.id.rlPromo, 21);
        sViewsWithIds.put(com.seldatra.user.R.id.tvPromoCodeAmount, 22);
        sViewsWithIds.put(com.seldatra.user.R.id.rlCancellationCharge, 23);
        sViewsWithIds.put(com.seldatra.user.R.id.tvCancellationCharge, 24);
        sViewsWithIds.put(com.seldatra.user.R.id.rlDeliveryCharge, 25);
        sViewsWithIds.put(com.seldatra.user.R.id.tvDeliveryCharge, 26);
        sViewsWithIds.put(com.seldatra.user.R.id.rlCreditCharge, 27);
        sViewsWithIds.put(com.seldatra.user.R.id.tvCreditCharge, 28);
        sViewsWithIds.put(com.seldatra.user.R.id.tvPrice, 29);
        sViewsWithIds.put(com.seldatra.user.R.id.txtcreditsummry, 30);
        sViewsWithIds.put(com.seldatra.user.R.id.tvCancel, 31);
        sViewsWithIds.put(com.seldatra.user.R.id.tvPaynow, 32);
        sViewsWithIds.put(com.seldatra.user.R.id.tvChangePayment, 33);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count 34 is the highest slot, 33, plus one, and it matches the size given to the
        // include table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount is 1 because the included toolbar binding is watched as field 0. The
        // arguments follow the base constructor's order, so slot 4, the rider card, comes first
        // and slot 10, the divider, comes last.
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[4],
                (com.seldatra.user.databinding.ToolbarBinding) bindings[1],
                (android.widget.ImageView) bindings[5],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[23],
                (android.widget.RelativeLayout) bindings[27],
                (android.widget.RelativeLayout) bindings[25],
                (android.widget.RelativeLayout) bindings[21],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2],
                (com.seldatra.user.widget.CustomTextView) bindings[12],
                (com.seldatra.user.widget.CustomTextView) bindings[31],
                (com.seldatra.user.widget.CustomTextView) bindings[24],
                (com.seldatra.user.widget.CustomTextView) bindings[33],
                (com.seldatra.user.widget.CustomTextView) bindings[28],
                (com.seldatra.user.widget.CustomTextView) bindings[8],
                (com.seldatra.user.widget.CustomTextView) bindings[26],
                (com.seldatra.user.widget.CustomTextView) bindings[19],
                (com.seldatra.user.widget.CustomTextView) bindings[20],
                (com.seldatra.user.widget.CustomTextView) bindings[9],
                (com.seldatra.user.widget.CustomTextView) bindings[32],
                (com.seldatra.user.widget.CustomTextView) bindings[29],
                (com.seldatra.user.widget.CustomTextView) bindings[22],
                (com.seldatra.user.widget.CustomTextView) bindings[6],
                (com.seldatra.user.widget.CustomTextView) bindings[18],
                (com.seldatra.user.widget.CustomTextView) bindings[3],
                (com.seldatra.user.widget.CustomTextView) bindings[13],
                (com.seldatra.user.widget.CustomTextView) bindings[16],
                (com.seldatra.user.widget.CustomTextView) bindings[17],
                (com.seldatra.user.widget.CustomTextView) bindings[15],
                (com.seldatra.user.widget.CustomTextView) bindings[7],
                (com.seldatra.user.widget.CustomTextView) bindings[30],
                (android.view.View) bindings[10]
        );
        // Slot 0 is not handed to the base class; it is kept here so its tag can be cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 records a full invalidation, while bit 0x1 is left for a toolbar change, so
            // the two causes stay distinct within one long.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind also redoes the toolbar's bindings, not
        // just this binding's own empty work.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: even when this binding is clean, pending work in the toolbar
        // keeps the answer true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Watched field 0 is the toolbar registered through setContainedBinding, so object
                // is cast to ToolbarBinding.
                return onChangeToolbar((com.seldatra.user.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.seldatra.user.databinding.ToolbarBinding toolbar, int fieldId) {
        // Only a change to all of the toolbar's fields, BR._all, marks this binding dirty by ORing
        // in 0x1, which keeps any 0x2 already set. Any other field id returns false and changes
        // nothing here.
        if (fieldId == com.seldatra.user.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after the flags are cleared, so one call on this
        // binding also brings the child up to date.
        executeBindingsOn(toolbar);
    }
}
