/*
 * Holds the single title text view as a final field, set once by a subclass constructor from its
 * mapped slot.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

  public final com.seldatra.user.widget.CustomTextView tvTitle;

  protected TitleBindingBase(Object extensions, View root, int index,
      com.seldatra.user.widget.CustomTextView tvTitle) {
    super(extensions, root, index);
    this.tvTitle = tvTitle;
  }

}
