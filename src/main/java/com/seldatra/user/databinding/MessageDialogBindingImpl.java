/*
 * Maps a dialog layout, whose root is a card holding a message and an OK label, onto the fields of
 * AlertBindingBase. There is no include and no data variable. The constructor resolves three
 * slots, passes them on and schedules one pass. That pass only clears dirtyFlags, because nothing
 * in the layout is bound to data.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class MessageDialogBindingImpl extends AlertBindingBase {

    /**
     * With no includes, mapBindings resolves only the root and the two id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block below: the message goes to slot 1 and the OK label to slot 2.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvMessage, 1);
        viewsWithIds.put(R.id.tvButtonOk, 2);
    }

    public MessageDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0, the root card, plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MessageDialogBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Declares zero local fields, since there is no include or observed object; the OK label
        // (slot 2) is passed before the message (slot 1) to match the superclass parameters.
        super(component, root, 0
                , (CardView) objects[0]
                , (CustomTextView) objects[2]
                , (CustomTextView) objects[1]
        );
        // cardView is inherited from AlertBindingBase and holds slot 0; this clears the tag that
        // mapBindings used to find it.
        this.cardView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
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
        // Clearing the flags is the whole pass; there are no expressions or children to update.
        synchronized (this) {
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
