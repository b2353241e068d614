package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;

public class HomeScreenBindingImpl extends MainDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Size 5 matches the view count passed to mapBindings() below, covering indices 0 to 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // the app bar layout is included inside the view at index 1
        INCLUDES.setIncludes(1, new String[]{"app_bar_home_screen"}, new int[]{2}, new int[]{R.layout.app_bar_home_screen});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.llNavigation, 3);
        VIEWS_WITH_IDS.put(R.id.rvDashboard, 4);
    }

    private long mDirtyFlags;

    public HomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are 0 for the drawer root, 1 for the side layout, 2 for the included app
        // bar binding, and 3 and 4 from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * bindings[2] is cast to AppBarBinding, so the layout included at that slot must produce that
     * type.
     */
    private HomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // init mainDrawer
        super(bindingComponent, root, 1
                , (DrawerLayout) bindings[0]
                , (AppBarBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // All bits are set here until invalidateAll() narrows them just below.
        this.mDirtyFlags = -1;
        this.drawerLayout.setTag(null);
        this.sideLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() must run last because it dereferences toolbarBinding, which super assigns
        // from bindings[2].
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            this.mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts as pending for the drawer.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is 0x2 rather than 0x1. hasPendingBindings() only tests for nonzero, so either
            // value marks the binding as pending.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
