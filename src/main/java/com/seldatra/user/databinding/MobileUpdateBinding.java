/*
 * Binds a layout with an included toolbar, a country code picker, a mobile number field and an
 * update button. mapBindings fills seven slots, and the private constructor casts them into the
 * base. dirtyFlags and the toolbar's own binding state together decide whether work is pending,
 * and the toolbar is invalidated and executed alongside this binding.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

public class MobileUpdateBinding
    extends MobileUpdateBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(7);
    // The "toolbar" include under the root goes to slot 1 and is inflated from R.layout.toolbar;
    // the ids below take slots 2 to 6.
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvMobileNumber, 2);
    viewsWithIds.put(R.id.ccpGetCountryCode, 3);
    viewsWithIds.put(R.id.tlmobile, 4);
    viewsWithIds.put(R.id.etMobileNumber, 5);
    viewsWithIds.put(R.id.btnUpdate, 6);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public MobileUpdateBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private MobileUpdateBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of tracked local fields, which here is the included toolbar.
    super(bindingComponent, root, 1
        , (com.seldatra.user.widget.CustomButton) bindings[6]
        , (com.hbb20.CountryCodePicker) bindings[3]
        , (com.seldatra.user.widget.CustomEditText) bindings[5]
        , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.seldatra.user.widget.CustomTextView) bindings[2]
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
      // The value is 2 rather than 1 because bit 0 belongs to that one local field; any nonzero
      // value reads as pending.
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
    // Pending toolbar bindings count as pending here too, so callers need only ask this binding.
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
