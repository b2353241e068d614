/*
 * Binds a location layout with a LinearLayout root, an image, a location text view and a submit
 * text view. mapBindings fills four slots: 0 is the root and 1 to 3 come from the ID table. The
 * constructor passes slots 1 to 3 to BaseLocationBinding and keeps the root itself. With no
 * variables or observable fields, the dirty flag only records whether a pass is pending.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class LocationBinding extends BaseLocationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView6, 1);
        VIEW_IDS.put(R.id.tvCTlocation, 2);
        VIEW_IDS.put(R.id.tvSubmit, 3);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public LocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the highest slot used (3) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private LocationBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[3]);
        // The root is kept here because BaseLocationBinding does not take it as a parameter; its
        // tag is cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so each variableId is reported as unhandled.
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
            this.dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
