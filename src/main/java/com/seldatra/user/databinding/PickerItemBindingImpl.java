package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class PickerItemBindingImpl extends PickerItemBinding {

    private static final ViewDataBinding.d INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.pickerItem, 1);
    }

    private long mDirtyFlags;
    private final LinearLayout linearLayout;

    public PickerItemBindingImpl(androidx.databinding.e bindingComponent, View root) {
        // Two slots: the LinearLayout root at 0 and pickerItem at 1.
        this(bindingComponent, root, s(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private PickerItemBindingImpl(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        // init pickerItem
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;
        // The layout root must be a LinearLayout, or this cast throws.
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        x(root);
        // p() sets the flag to 0x1 and calls v(). o() then reports true until g() clears it.
        p();
    }

    @Override
    protected void g() {
        synchronized (this) {
            // Cleared under the same lock that o() uses to read the flag.
            this.mDirtyFlags = 0;
        }

    }
    @Override
    public boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void p() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        v();
    }

}
