/*
 * Base binding for the shared toolbar layout, keeping the Toolbar and its title text in public
 * fields after handing component, root and observed-field count to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final CustomTextView titleText;

  public final Toolbar toolbar;

  /**
   * Title text comes before the toolbar in the argument list.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
