/*
 * Maps a LinearLayout row with a brand image, a brand name and a remove image into
 * ImageTextRowBinding. mapBindings fills four slots: the root at 0 and the ids at 1 to 3. The
 * constructor casts them, clears the root tag and invalidates. With no variables or observed
 * fields, each bind pass only resets the dirty flag under the binding's lock.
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

public class BrandRemovableItemBinding extends ImageTextRowBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Indices must agree with the casts in the private constructor and stay below the count 4.
    sViewsWithIds.put(R.id.ivBrand, 1);
    sViewsWithIds.put(R.id.tvBrandName, 2);
    sViewsWithIds.put(R.id.ivRemove, 3);
  }

  public BrandRemovableItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BrandRemovableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slot 1, then slot 3 (remove image), then slot 2 (name). A mismatched view type at any
    // slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (CustomTextView) bindings[2]
        );
    // Slot 0 must be a LinearLayout; it is kept only in this class.
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the mapping tag from the root after the lookup.
    this.rootLayout.setTag(null);
    // Registers this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only dirty bit; any nonzero value reads as pending.
        mDirtyFlags = 0x1L;
    }
    // Queues a pass instead of binding at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables, false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observed fields means no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The entire pass is this reset.
      mDirtyFlags = 0;
    }
  }
}
