/*
 * Maps a layout with an included toolbar and eight id-mapped views onto the view fields of
 * HomeBindingBase, with no data variables. The constructor collects ten slots from mapBindings,
 * passes them to the superclass in that class's parameter order and schedules a first pass. Each
 * later pass clears dirtyFlags and runs the toolbar's bindings, and pending state and invalidation
 * both cover the toolbar as well.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class BrandFilterBindingImpl extends HomeBindingBase {

    /**
     * Ten slots: slot 0 is the root container, slot 1 the toolbar include and slots 2 to 9 the
     * views listed in viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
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

        // Slot numbers here must agree with the indices cast in the private constructor, or a view
        // fails its cast or ends up in the wrong field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llSelectBrand, 2);
        viewsWithIds.put(R.id.tvDefault, 3);
        viewsWithIds.put(R.id.ivFilter, 4);
        viewsWithIds.put(R.id.rvSelectedBrandList, 5);
        viewsWithIds.put(R.id.rvCylinderSize, 6);
        viewsWithIds.put(R.id.rvQuantity, 7);
        viewsWithIds.put(R.id.tvRequestOrder, 8);
        viewsWithIds.put(R.id.tvAddToCart, 9);
    }

    public BrandFilterBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private BrandFilterBindingImpl(DataBindingComponent bindings, View root,
            Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 4 is
        // passed second and slot 2 third.
        super(bindings, root, 1
                , (ToolbarBinding) objects[1]
                , (ImageView) objects[4]
                , (LinearLayout) objects[2]
                , (RecyclerView) objects[6]
                , (RecyclerView) objects[7]
                , (RecyclerView) objects[5]
                , (CustomTextView) objects[9]
                , (CustomTextView) objects[3]
                , (CustomTextView) objects[8]
        );
        this.rootView = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find the root container.
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Sets the flags and requests the first pass, which also binds the toolbar.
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
        // The toolbar field is inherited from HomeBindingBase; its pass is run here so the
        // included layout binds together with this one.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in the included toolbar still
        // reports true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, the same value as the other bindings here that declare one local field.
            this.dirtyFlags = 2;
        }
        // Invalidates the toolbar too, so both bindings rebuild in the requested pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
