/*
 * Binds a dialog layout whose root is a card holding a title, a message and two buttons.
 * mapBindings fills five slots, and the private constructor casts them into the base fields. The
 * layout has no variables or includes, so binding work only sets and clears dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class ConfirmDialogBinding
    extends ConfirmDialogBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The numbers are array indices: R.id.tvTitle lands in bindings[1], which the constructor
    // passes last, as title.
    viewsWithIds.put(R.id.tvTitle, 1);
    viewsWithIds.put(R.id.tvMessage, 2);
    viewsWithIds.put(R.id.tvButtonNo, 3);
    viewsWithIds.put(R.id.tvButtonYes, 4);
  }

  private long dirtyFlags;

  public ConfirmDialogBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ConfirmDialogBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.seldatra.user.widget.CustomTextView) bindings[3]
        , (com.seldatra.user.widget.CustomTextView) bindings[4]
        , (com.seldatra.user.widget.CustomTextView) bindings[2]
        , (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
    this.dirtyFlags = -1L;
    // The card is the root, held in slot 0, so its mapping tag is cleared here rather than on a
    // separate root layout field.
    this.cardView.setTag(null);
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
    // The layout has no variables, so every id is refused with false.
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
  }
}
