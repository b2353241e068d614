/*
 * Binds a login layout with no variables and no includes. The public constructor maps the inflated
 * tree into nine slots by view id. The private constructor casts each slot to its widget type and
 * hands the views to the base in the base's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the object's lock.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class LoginBinding
    extends LoginBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Each number is the id's slot in the bindings array; slot 0 is the root, so the ids run from
    // 1 to 8 and the array size passed below is 9.
    viewsWithIds.put(R.id.llMobileNumber, 1);
    viewsWithIds.put(R.id.ccpGetCountryCode, 2);
    viewsWithIds.put(R.id.tlmobile, 3);
    viewsWithIds.put(R.id.etMobileNumber, 4);
    viewsWithIds.put(R.id.tlPassword, 5);
    viewsWithIds.put(R.id.etPassword, 6);
    viewsWithIds.put(R.id.tvForgotPassword, 7);
    viewsWithIds.put(R.id.btnLogin, 8);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public LoginBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private LoginBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base parameters, not the slot numbers; for example,
    // bindings[8] (R.id.btnLogin) comes first.
    super(bindingComponent, root, 0
        , (com.seldatra.user.widget.CustomButton) bindings[8]
        , (com.hbb20.CountryCodePicker) bindings[2]
        , (com.seldatra.user.widget.CustomEditText) bindings[4]
        , (com.seldatra.user.widget.CustomEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.seldatra.user.widget.CustomTextView) bindings[7]
        );
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the root's mapping tag once mapBindings has used it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough when no fields are tracked; executeBindings sets it back to 0.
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
