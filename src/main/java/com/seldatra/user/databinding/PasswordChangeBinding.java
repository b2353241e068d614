/*
 * Binds a layout with an included toolbar, three password input layouts with their edit texts, and
 * a save button. mapBindings fills nine slots, and the private constructor casts them into the
 * base. dirtyFlags and the toolbar's binding state together drive invalidation, pending checks and
 * execution, and the toolbar is refreshed alongside this binding.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class PasswordChangeBinding
    extends PasswordChangeBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // Nine slots: 0 is the root, 1 is the toolbar include, and 2 to 8 are the ids below.
    includes = new ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    // These ids use underscores while the base uses camelCase fields; for example, edt_oldpassword
    // in slot 3 becomes edtOldPassword.
    viewsWithIds.put(R.id.tl_old_password, 2);
    viewsWithIds.put(R.id.edt_oldpassword, 3);
    viewsWithIds.put(R.id.tl_new_password, 4);
    viewsWithIds.put(R.id.edt_newpassword, 5);
    viewsWithIds.put(R.id.tl_confirm_password, 6);
    viewsWithIds.put(R.id.edt_confirm_password, 7);
    viewsWithIds.put(R.id.btnSave, 8);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public PasswordChangeBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private PasswordChangeBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the button (slot 8), then the edit texts from slot 7 down to slot 3, the
    // toolbar (slot 1), and the input layouts from slots 6, 4 and 2.
    super(bindingComponent, root, 1
        , (com.seldatra.user.widget.CustomButton) bindings[8]
        , (com.seldatra.user.widget.CustomEditText) bindings[7]
        , (com.seldatra.user.widget.CustomEditText) bindings[5]
        , (com.seldatra.user.widget.CustomEditText) bindings[3]
        , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the invalidate-all bit; bit 0 belongs to the toolbar field counted by the 1 passed to
      // super.
      dirtyFlags = 2;
    }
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
    // A pending toolbar binding makes this binding pending as well.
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

    // Executes the toolbar's bindings in the same pass.
    executeBindingsOn(toolbar);
  }
}
