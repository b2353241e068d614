/*
 * Maps a CardView row with a brand image, a brand name and a selection image into
 * ImageTextItemBinding2. The four-slot array from mapBindings puts the card at 0 and the three ids
 * at 1 to 3. The constructor then clears the root tag and invalidates. No variables or observed
 * fields exist, so a bind pass only resets the dirty flag.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class BrandItemBinding extends ImageTextItemBinding2 {
  /**
   * Null because nothing is included in this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final CardView cardRoot;

  /**
   * Initially all bits are set, so work is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Three id slots plus the root give the size 4 passed to mapBindings.
    sViewsWithIds.put(R.id.ivBrand, 1);
    sViewsWithIds.put(R.id.tvBrandName, 2);
    sViewsWithIds.put(R.id.ivSelect, 3);
  }

  public BrandItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BrandItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is slot 1, slot 3, slot 2, so the select image comes before the name
    // text. This must follow the base constructor's parameter order, not slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (CustomTextView) bindings[2]
        );
    // The root is kept privately here because the base does not receive it.
    this.cardRoot = (CardView) bindings[0];
    // Clears the tag that mapBindings read to locate the card.
    this.cardRoot.setTag(null);
    setRootTag(root);
    // Schedules the first bind pass once every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Nothing is observed, so no change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does here.
      mDirtyFlags = 0;
    }
  }
}
