/*
 * Maps a card layout with a rider image, several text views and a separator onto the fields of
 * RiderOrderBinding. There are no includes or data variables. The constructor resolves nine slots,
 * passes them in the superclass parameter order and schedules a pass. That pass only resets
 * dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class RiderOrderBindingImpl extends RiderOrderBinding {

    /**
     * No includes, so only the root and the ids below are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block below; slot 3 is the separator view, passed on as a plain View.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvOrderId, 1);
        viewsWithIds.put(R.id.tvDuration, 2);
        viewsWithIds.put(R.id.view, 3);
        viewsWithIds.put(R.id.ivRider, 4);
        viewsWithIds.put(R.id.tvRiderName, 5);
        viewsWithIds.put(R.id.tvVehicleNumber, 6);
        viewsWithIds.put(R.id.tvDistance, 7);
        viewsWithIds.put(R.id.tvOk, 8);

    }

    public RiderOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0, the root card, plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private RiderOrderBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Zero local fields; the slots are reordered to match the parameters, for example distance
        // (slot 7) third and the separator (slot 3) last.
        super(component, root, 0
                , (CardView) objects[0]
                , (ImageView) objects[4]
                , (CustomTextView) objects[7]
                , (CustomTextView) objects[2]
                , (CustomTextView) objects[8]
                , (CustomTextView) objects[1]
                , (CustomTextView) objects[5]
                , (CustomTextView) objects[6]
                , (View) objects[3]
        );
        // The root is stored in the superclass field cardRider, so its binding tag is cleared
        // through that field.
        this.cardRider.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags completes the pass, since no view here is bound to data.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1, the value used by bindings that declare no local fields.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }
}
