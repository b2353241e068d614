/*
 * Binds a small layout whose root container and two text views, txtAreaName and txtZipcode, fill
 * the three slots handed to ListHeaderBinding. There are no includes, variables or observed
 * fields. Construction maps and tags the views, then invalidates, and each bind pass only clears
 * the dirty flag.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class AreaZipcodeBinding extends ListHeaderBinding {
  /**
   * Null because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits start set, so the binding is pending from creation.
   */
  private long mDirtyFlags = -1L;

  static {
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2, plus the root at 0, give the size 3 passed to mapBindings.
    sViewsWithIds.put(R.id.txtAreaName, 1);
    sViewsWithIds.put(R.id.txtZipcode, 2);
  }

  public AreaZipcodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AreaZipcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields. Slot 0 must be a LinearLayout and slots 1 and 2 CustomTextViews,
    // or the casts throw.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
        );
    // layoutContainer is the slot-0 root stored by the super constructor; its tag is cleared after
    // mapping.
    this.layoutContainer.setTag(null);
    // Makes this binding retrievable from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single nonzero bit; hasPendingBindings checks only for nonzero.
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
      // With nothing bound, clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
