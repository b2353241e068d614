/*
 * Builds the country search binding from a layout root. mapBindings() fills a six-slot array, the
 * constructor hands slots 1 to 5 to CountrySearchBinding, and slot 0 is kept as the root frame
 * layout. With no variables or observed fields, binding only tracks one dirty flag.
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class CountrySearchBindingImpl extends CountrySearchBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids to slots, and slot order differs from argument order: R.id.etSearch goes to slot 4,
     * yet the constructor passes slot 4 as the first view argument.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.ivCancel, 2);
        VIEWS_WITH_IDS.put(R.id.llSearchList, 3);
        VIEWS_WITH_IDS.put(R.id.etSearch, 4);
        VIEWS_WITH_IDS.put(R.id.rvCountry, 5);
    }

    private long mDirtyFlags;
    private final FrameLayout frameLayout;

    public CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 is one more than the highest mapped index, 5, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // init countrySearch
        super(bindingComponent, root, 0
                , (CustomEditText) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (CustomTextView) bindings[1]
                );
        // Setting -1 turns on every bit. invalidateAll() below replaces it with 0x1 before the
        // constructor returns.
        this.mDirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        // This stays last so that requestRebind() runs only once the root tag is cleared and
        // setRootTag(root) has been applied.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count given to super is 0, so no observed field exists and false is
        // returned.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
