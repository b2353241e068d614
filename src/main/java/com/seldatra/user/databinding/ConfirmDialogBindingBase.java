/*
 * Exposes a card and four text views as final fields, set once by a subclass constructor that
 * passes the mapped views in this parameter order.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

  public final androidx.cardview.widget.CardView cardView;

  public final com.seldatra.user.widget.CustomTextView buttonNo;

  public final com.seldatra.user.widget.CustomTextView buttonYes;

  public final com.seldatra.user.widget.CustomTextView message;

  public final com.seldatra.user.widget.CustomTextView title;

  /**
   * Parameter order matters because all four texts share a type: ConfirmDialogBinding passes slots
   * 3, 4, 2 and 1 as buttonNo, buttonYes, message and title.
   */
  protected ConfirmDialogBindingBase(Object extensions, View root, int index,
      androidx.cardview.widget.CardView cardView, com.seldatra.user.widget.CustomTextView buttonNo,
      com.seldatra.user.widget.CustomTextView buttonYes, com.seldatra.user.widget.CustomTextView message,
      com.seldatra.user.widget.CustomTextView title) {
    super(extensions, root, index);
    this.cardView = cardView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.message = message;
    this.title = title;
  }

}
