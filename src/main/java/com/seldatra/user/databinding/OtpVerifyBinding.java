/*
 * Maps a one-time-code screen into FormScreenBinding: an included toolbar, a mobile number text,
 * four code inputs, a timer text, a verify button and a change-number text. mapBindings fills ten
 * slots, with the root at 0 and the include at 1. The constructor casts them and invalidates. With
 * no variables or observed fields, each pass clears the dirty flag and binds the included header.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class OtpVerifyBinding extends FormScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  /**
   * All bits are set at start, so work is pending before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    // Inside slot 0 one include tagged "toolbar" is bound into slot 1 from R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar"}
        , new int[] {1}
        , new int[] {R.layout.toolbar});
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 plus 0 and 1 give the 10 used by mapBindings. The code inputs take slots 3 to 6
    // in order.
    sViewsWithIds.put(R.id.tvMobileNumber, 2);
    sViewsWithIds.put(R.id.etCode1, 3);
    sViewsWithIds.put(R.id.etCode2, 4);
    sViewsWithIds.put(R.id.etCode3, 5);
    sViewsWithIds.put(R.id.etCode4, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.btnVerifiy, 8);
    sViewsWithIds.put(R.id.tvChangeNumber, 9);
  }

  public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 observed field. Argument order is button, four code inputs, toolbar, then slot 9,
    // slot 2 and slot 7, following FormScreenBinding's parameters rather than slot order.
    super(bindingComponent, root, 1
        , (CustomButton) bindings[8]
        , (CustomEditText) bindings[3]
        , (CustomEditText) bindings[4]
        , (CustomEditText) bindings[5]
        , (CustomEditText) bindings[6]
        , (ToolbarBinding) bindings[1]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after super, which set includedHeader, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero means pending; executeBindings sets it back to 0.
        mDirtyFlags = 0x2L;
    }
    // Dirties the included header along with this binding.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header makes this binding pending too.
    if (includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every id because no variables are declared.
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
      // Cleared before binding the header, so an invalidate during the pass is not lost.
      mDirtyFlags = 0;
    }
    // Binds the header within the same pass.
    ViewDataBinding.executeBindingsOn(includedHeader);
  }
}
