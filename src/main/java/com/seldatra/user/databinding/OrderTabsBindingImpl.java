/*
 * Maps a tab layout, made of a radio group with three radio buttons and a frame container, onto
 * the fields of PaymentOptionsBindingBase. There are no includes and no variables. The constructor
 * resolves six slots, passes five of them up and keeps the root only to clear its tag. The binding
 * pass only clears dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class OrderTabsBindingImpl extends PaymentOptionsBindingBase {

    /**
     * No includes, so every slot besides the root comes from viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block below: slot 1 is the group, slots 2 to 4 are the buttons and slot
     * 5 is the container.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Slot 0, held only so its binding tag can be cleared.
     */
    private final LinearLayout rootView;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.rg_tab, 1);
        viewsWithIds.put(R.id.rbComplete, 2);
        viewsWithIds.put(R.id.rbOutRight, 3);
        viewsWithIds.put(R.id.rbRefilling, 4);
        viewsWithIds.put(R.id.rootLayout, 5);

    }

    public OrderTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private OrderTabsBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Zero local fields; the buttons come before the group here (slots 2 to 4, then 1) to
        // follow the superclass parameter order.
        super(component, root, 0
                , (RadioButton) objects[2]
                , (RadioButton) objects[3]
                , (RadioButton) objects[4]
                , (RadioGroup) objects[1]
                , (FrameLayout) objects[5]
        );
        this.rootView = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests the only pass this binding needs.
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
            // Clearing the flags completes the pass; no views here are bound to data.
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
