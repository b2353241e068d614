/*
 * Maps a CardView with two text views, camera and gallery, into TextPairBinding. mapBindings
 * returns three slots: the card at 0, camera at 1 and gallery at 2. The constructor casts them,
 * clears the card's tag and invalidates. No variables or observed fields exist, so binding reduces
 * to resetting the dirty flag.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class CameraGalleryBinding extends TextPairBinding {
  /**
   * No includes, so null is passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final CardView cardRoot;

  /**
   * All bits set at start keeps hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    // view ids mapped to their binding indices
    sViewsWithIds = new SparseIntArray();
    // These two slots plus the root at 0 give the count 3.
    sViewsWithIds.put(R.id.camera, 1);
    sViewsWithIds.put(R.id.gallery, 2);
  }

  public CameraGalleryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CameraGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // camera goes first and gallery second, matching TextPairBinding's parameter order. Both are
    // CustomTextView, so a swap would compile.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
        );
    // The card root is held here rather than in the base.
    this.cardRoot = (CardView) bindings[0];
    // Clears the tag used during mapping.
    this.cardRoot.setTag(null);
    setRootTag(root);
    // Requests the first pass after all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is reported as pending.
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
    // Every variable id is refused since none are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
}
