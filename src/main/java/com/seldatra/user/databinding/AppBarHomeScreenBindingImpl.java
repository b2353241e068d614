/*
 * Binds the app-bar layout. mapBindings() fills a four-slot array, and the constructor passes the
 * frame layout, toolbar and title text view to the AppBarBinding constructor while keeping the
 * root coordinator layout itself. The class declares no variables and observes no fields, so its
 * only binding work is a dirty flag. invalidateAll() sets the flag and asks for a rebind,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is nonzero, each under
 * the instance lock.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class AppBarHomeScreenBindingImpl extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array that mapBindings() fills. Slot 0 is not listed
     * here; the constructor reads it as the root coordinator layout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 2);
        VIEWS_WITH_IDS.put(R.id.frameLayoutNavigationScreen, 3);
    }

    private long mDirtyFlags;
    private final CoordinatorLayout coordinatorLayout;

    public AppBarHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 gives slots 0 to 3: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private AppBarHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // init appbar
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[2]
                );
        this.mDirtyFlags = -1;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        // This runs after every field is assigned, since invalidateAll() ends by calling
        // requestRebind().
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field is observed and every call falls
        // through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this, hasPendingBindings() returns true until executeBindings() resets the
            // flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
