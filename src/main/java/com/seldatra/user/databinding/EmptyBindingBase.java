/*
 * A binding base with no view fields that only forwards its arguments upward.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

  protected EmptyBindingBase(Object extensions, View root, int index) {
    super(extensions, root, index);
  }
}
