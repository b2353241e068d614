/*
 * Base binding for a card holding four text views. The constructor hands the component, root view
 * and observed-field count to ViewDataBinding and keeps public references to the card and the
 * texts.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class CardSummaryBinding extends ViewDataBinding {
  public final CardView cardRoot;

  public final CustomTextView textView1;

  public final CustomTextView textView2;

  public final CustomTextView textView3;

  public final CustomTextView textView4;

  /**
   * Subclasses must pass the four CustomTextView arguments in number order, because same-typed
   * swaps still compile.
   */
  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, CustomTextView textView1, CustomTextView textView2,
      CustomTextView textView3, CustomTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
