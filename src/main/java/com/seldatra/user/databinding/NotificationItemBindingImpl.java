/*
 * Maps an item layout, whose root is a card with three text views, onto the fields of
 * NotificationItemBinding. There are no includes, variables or observed fields. The constructor
 * resolves four slots, passes the three labels up, keeps the card only to clear its tag, and
 * schedules a pass that does nothing beyond clearing dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    /**
     * No includes, so mapBindings resolves only the root card and the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block below, where each id gets the slot the private constructor casts.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Slot 0, the root card, held only for clearing its binding tag; the superclass has no field
     * for it.
     */
    private final CardView cardRoot;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvDate, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvTitleBold, 3);

    }

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Zero local fields, because nothing here is observed; the slots happen to match the
        // superclass parameter order one to one.
        super(component, root, 0
                , (CustomTextView) objects[1]
                , (CustomTextView) objects[2]
                , (CustomTextView) objects[3]
        );
        this.cardRoot = (CardView) objects[0];
        // Clears the tag that mapBindings used to find the root card.
        this.cardRoot.setTag(null);
        // Attaches this binding to the root view so the binding can be found from an item view
        // later.
        setRootTag(root);
        // Requests the single pass; hasPendingBindings stays true until it has run.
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
            // Resetting the flags completes the pass, since no view here is bound to an
            // expression.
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
