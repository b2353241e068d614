/*
 * Binds the address list layout to the fields of AddressListBinding and declares no data
 * variables. The constructor resolves the views into a seven-slot array with mapBindings, hands
 * the slots to the superclass and schedules a first pass through invalidateAll. Each later pass
 * only clears dirtyFlags and runs the included toolbar's bindings. Pending and invalidated state
 * always covers both this binding and the toolbar.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomTextView;

public class AddressListBindingImpl extends AddressListBinding {

    /**
     * Sized 7, the same slot count given to mapBindings: slot 0 is the root, slot 1 the container
     * holding the include, slot 2 the toolbar and slots 3 to 6 the id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;

    static {
        // The toolbar layout is included into view 1 at binding index 2.
        includes.setIncludes(1
                , new String[]{
                        "toolbar"
                }, new int[]{
                        2}, new int[]{
                        R.layout.toolbar});

        // Each id is assigned a fixed slot in the mapped array, and these numbers must match the
        // casts in the private constructor, or a view lands in the wrong field or fails its cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnAddAddress, 3);
        viewsWithIds.put(R.id.rvAddressList, 4);
        viewsWithIds.put(R.id.llNoData, 5);
        viewsWithIds.put(R.id.tvNext, 6);
    }

    /**
     * Slot 1, the container inside the root, kept only so its binding tag can be cleared.
     */
    private final LinearLayout rootView;
    // Pending-change flags; every bit is set until the first binding pass.
    private long dirtyFlags = -1;

    public AddressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private AddressListBindingImpl(DataBindingComponent component, View root,
            Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 goes first and
        // slot 0, the root, is passed as the refresh wrapper.
        super(component, root, 1
                , (CustomButton) objects[3]
                //toolbar
                , (ToolbarBinding) objects[2]
                , (LinearLayout) objects[5]
                , (RecyclerView) objects[4]
                , (SwipeRefreshLayout) objects[0]
                , (CustomTextView) objects[6]
        );
        this.rootView = (LinearLayout) objects[1];
        // Clears the tags that mapBindings used to locate this container and the root.
        this.rootView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, which is what first binds the
        // toolbar.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no observed field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar is a separate binding, so its pass has to be run here explicitly to keep it
        // in step with this one.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the toolbar's pending work still
        // counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 (bit 1) in the bindings whose constructor declares one local field; those
            // that declare none set 1 instead.
            this.dirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes sure both layouts rebuild in the pass requested
        // next.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
