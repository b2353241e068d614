/*
 * Maps a profile layout with an image, three text rows, a date row with its divider view and a
 * password row onto the fields of ProfileBinding. There are no includes or data variables. The
 * constructor resolves nine slots, passes eight of them up and keeps the root only to clear its
 * tag. Each binding pass only resets dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class ProfileBindingImpl extends ProfileBinding {

    /**
     * No includes, so every slot besides the root comes from viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block below; slot 5 is a plain View rather than a text view, and the
     * private constructor casts it as one.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Slot 0, held only for clearing its binding tag.
     */
    private final LinearLayout rootView;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.ivProfileImage, 1);
        viewsWithIds.put(R.id.tvUserName, 2);
        viewsWithIds.put(R.id.tvEmail, 3);
        viewsWithIds.put(R.id.tvMobileNumber, 4);
        viewsWithIds.put(R.id.viewDOb, 5);
        viewsWithIds.put(R.id.llDOB, 6);
        viewsWithIds.put(R.id.tvDob, 7);
        viewsWithIds.put(R.id.llPassword, 8);

    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root and slots 1 to 8 are the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Zero local fields; the arguments follow the superclass parameter order, for example the
        // date row (slot 6) before the password row (slot 8) and the divider (slot 5) last.
        super(component, root, 0
                , (ImageView) objects[1]
                , (LinearLayout) objects[6]
                , (LinearLayout) objects[8]
                , (CustomTextView) objects[7]
                , (CustomTextView) objects[3]
                , (CustomTextView) objects[4]
                , (CustomTextView) objects[2]
                , (View) objects[5]
        );
        this.rootView = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests the first and only needed pass.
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
            // Resetting the flags is the whole pass, since nothing here is bound to an expression.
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
