/*
 * Holds direct references to a card and its two text views, so callers can fill an alert layout
 * without looking views up; a subclass constructor supplies the views, and they cannot change
 * after that.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlertBindingBase extends ViewDataBinding {

  public final androidx.cardview.widget.CardView cardView;

  public final com.seldatra.user.widget.CustomTextView primaryText;

  public final com.seldatra.user.widget.CustomTextView secondaryText;

  protected AlertBindingBase(Object extensions, View root, int index,
      androidx.cardview.widget.CardView cardView, com.seldatra.user.widget.CustomTextView primaryText,
      com.seldatra.user.widget.CustomTextView secondaryText) {
    super(extensions, root, index);
    this.cardView = cardView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
