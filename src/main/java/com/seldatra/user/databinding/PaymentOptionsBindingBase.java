/*
 * Exposes three radio buttons and their radio group as final fields, set once by a subclass
 * constructor from the mapped views.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionsBindingBase extends ViewDataBinding {

  public final android.widget.RadioButton radioFirst;

  public final android.widget.RadioButton radioSecond;

  public final android.widget.RadioButton radioThird;

  public final android.widget.RadioGroup radioGroup;

  /**
   * The three RadioButton parameters share a type, so argument order alone decides which becomes
   * radioFirst, radioSecond and radioThird.
   */
  protected PaymentOptionsBindingBase(Object extensions, View root, int index,
      android.widget.RadioButton radioFirst, android.widget.RadioButton radioSecond,
      android.widget.RadioButton radioThird, android.widget.RadioGroup radioGroup,
      android.widget.FrameLayout placeholder) {
    super(extensions, root, index);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
  }

}
