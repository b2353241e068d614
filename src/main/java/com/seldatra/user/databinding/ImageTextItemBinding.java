/*
 * Abstract base for a binding over an icon image, an arrow image and a label, whose constructor
 * passes component, root and observed-field count to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivArrow, CustomTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
