/*
 * Binds a layout whose root LinearLayout holds one title text. mapBindings fills two slots, the
 * root and R.id.Title, and the private constructor casts slot 1 into the base's tvTitle. With no
 * variables or includes, the binding methods only set and clear dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class TitleBinding
    extends TitleBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // R.id.Title takes slot 1 because slot 0 is the root, hence the count of 2 passed to
    // mapBindings.
    viewsWithIds.put(R.id.Title, 1);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public TitleBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private TitleBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
    // Starts with every bit set; invalidateAll narrows it to 1.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so any id returns false.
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
    synchronized(this) {
      // There is nothing to bind; clearing the flag is enough to make hasPendingBindings return
      // false.
      this.dirtyFlags = 0;
    }
  }
}
