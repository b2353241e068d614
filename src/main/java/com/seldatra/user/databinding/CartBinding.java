/*
 * Binds a layout with an included toolbar, a list, an empty-state text and a checkout text. The
 * public constructor has mapBindings fill five slots from the inflated tree, and the private one
 * casts those slots into the base fields. dirtyFlags tracks pending work, and the toolbar's
 * binding is invalidated, checked and executed together with this one.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class CartBinding
    extends PostListBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // Include tags under slot 0 named "toolbar" are inflated from R.layout.toolbar and stored in
    // slot 1, so bindings[1] is the toolbar's own binding.
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rvCartList, 2);
    viewsWithIds.put(R.id.tvNoData, 3);
    viewsWithIds.put(R.id.tvCheckOut, 4);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public CartBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private CartBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.seldatra.user.widget.CustomTextView) bindings[4]
        , (com.seldatra.user.widget.CustomTextView) bindings[3]
        );
    // Starts with every bit dirty; invalidateAll just below narrows the value.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    // Also marks the included toolbar dirty, so the next pass refreshes both bindings.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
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
      this.dirtyFlags = 0;
    }

    // Runs the toolbar's pending bindings in this same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(toolbar);
  }
}
