/*
 * Binds the brand search layout to the fields of BrandSearchBinding and declares no data
 * variables. The constructor resolves eight slots with mapBindings, passes them to the superclass
 * and schedules a first pass. Each pass clears dirtyFlags and runs the included toolbar's
 * bindings. Pending checks and invalidation take in the toolbar as well as this binding's own
 * flags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class BrandSearchBindingImpl extends BrandSearchBinding {

    /**
     * Eight slots: slot 0 is the root, slot 1 the toolbar include and slots 2 to 7 the views in
     * viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0, kept only so its binding tag can be cleared after mapping.
     */
    private final LinearLayout rootView;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    static {
        // The toolbar layout is included into view 0 at binding index 1.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});

        // Each id is assigned the slot that the private constructor casts, so changing a number
        // here means changing the matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tlSearch, 3);
        viewsWithIds.put(R.id.etSearch, 4);
        viewsWithIds.put(R.id.rvBrandList, 5);
        viewsWithIds.put(R.id.tvNoBrandFound, 6);
        viewsWithIds.put(R.id.tvNext, 7);
    }

    public BrandSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private BrandSearchBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Passed in the superclass parameter order; for example the input field is slot 4 but
        // comes first, and the title is slot 2 but comes last.
        super(component, root, 1
                , (CustomEditText) objects[4]
                , (ToolbarBinding) objects[1]
                , (RecyclerView) objects[5]
                , (TextInputLayout) objects[3]
                , (CustomTextView) objects[7]
                , (CustomTextView) objects[6]
                , (CustomTextView) objects[2]
        );
        this.rootView = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests the first pass; until that pass runs, hasPendingBindings reports true.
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
            this.dirtyFlags = 0;
        }
        // The toolbar binding does not run on its own here, so its pass is started from inside
        // this one.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is checked only when this binding's own flags are zero, so pending toolbar work
        // still counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 where one local field is declared; the bindings that declare none set 1.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so the next pass rebuilds both layouts.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
