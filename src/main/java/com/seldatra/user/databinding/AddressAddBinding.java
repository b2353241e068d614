/*
 * Holds the views of an address form layout for AddressFormBinding. The static tables tell
 * ViewDataBinding.mapBindings which of 26 slots each view goes into. The private constructor casts
 * those slots into the base fields and then marks the screen dirty. No variables or observable
 * fields are bound, so a bind pass only clears the dirty flag and forwards to the included toolbar
 * binding. That toolbar binding is kept in step through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomAutoCompleteTextView;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class AddressAddBinding extends AddressFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  /**
   * Dirty bits are guarded by this binding's monitor. Starting at -1, with all bits set, makes
   * hasPendingBindings true even before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // The root at slot 0 holds one include, tagged "toolbar" and inflated from R.layout.toolbar,
    // whose binding lands in slot 1.
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar"}
        , new int[] {1}
        , new int[] {R.layout.toolbar});
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 25 here, plus 0 for the root and 1 for the toolbar, make the 26 used by
    // mapBindings. A new view needs a new index here and a larger count in both places.
    sViewsWithIds.put(R.id.tlFullName, 2);
    sViewsWithIds.put(R.id.etFullName, 3);
    sViewsWithIds.put(R.id.llMobileNumber, 4);
    sViewsWithIds.put(R.id.ccpGetCountryCode, 5);
    sViewsWithIds.put(R.id.tlmobile, 6);
    sViewsWithIds.put(R.id.etMobileNumber, 7);
    sViewsWithIds.put(R.id.llAddress, 8);
    sViewsWithIds.put(R.id.tlAddress, 9);
    sViewsWithIds.put(R.id.etAddress, 10);
    sViewsWithIds.put(R.id.ivLocation, 11);
    sViewsWithIds.put(R.id.tlEmail, 12);
    sViewsWithIds.put(R.id.etHouserNumber, 13);
    sViewsWithIds.put(R.id.tlApartment, 14);
    sViewsWithIds.put(R.id.etApartment, 15);
    sViewsWithIds.put(R.id.tlArea, 16);
    sViewsWithIds.put(R.id.etArea, 17);
    sViewsWithIds.put(R.id.tlLandMark, 18);
    sViewsWithIds.put(R.id.etLandMark, 19);
    sViewsWithIds.put(R.id.tlAreaCode, 20);
    sViewsWithIds.put(R.id.etAreaCode, 21);
    sViewsWithIds.put(R.id.autocomplete, 22);
    sViewsWithIds.put(R.id.ivDefault, 23);
    sViewsWithIds.put(R.id.tvDefault, 24);
    sViewsWithIds.put(R.id.tvSubmit, 25);
  }

  public AddressAddBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated tree once and fills the 26-slot array that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private AddressAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Each cast assumes the layout puts that view
    // type at that slot, or construction throws ClassCastException. Arguments must follow
    // AddressFormBinding's parameter order, where a swap between same-typed neighbours would still
    // compile.
    super(bindingComponent, root, 1
        , (CustomAutoCompleteTextView) bindings[22]
        , (CountryCodePicker) bindings[5]
        , (CustomEditText) bindings[10]
        , (CustomEditText) bindings[15]
        , (CustomEditText) bindings[17]
        , (CustomEditText) bindings[21]
        , (CustomEditText) bindings[3]
        , (CustomEditText) bindings[13]
        , (CustomEditText) bindings[19]
        , (CustomEditText) bindings[7]
        , (ToolbarBinding) bindings[1]
        , (ImageView) bindings[23]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[20]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[2]
        , (TextInputLayout) bindings[18]
        , (TextInputLayout) bindings[6]
        , (CustomTextView) bindings[24]
        , (CustomTextView) bindings[25]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings read to locate this root view.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be fetched from the view later.
    setRootTag(root);
    // Runs last because invalidateAll calls into toolbarInclude, which only exists once super has
    // returned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    // Dirties the toolbar too, so the next pass rebinds both.
    toolbarInclude.invalidateAll();
    // Schedules executeBindings for later instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A toolbar with pending work makes this binding pending as well.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so change callbacks never trigger a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the toolbar is bound, so an invalidateAll arriving during the
      // pass leaves a fresh nonzero flag for the next pass.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this same pass.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
}
