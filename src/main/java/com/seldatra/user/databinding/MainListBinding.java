/*
 * Base binding for a screen combining an included toolbar, a swipe-to-refresh product price list,
 * a card, a sale price label image, several layouts and twenty-three numbered text views. The
 * protected constructor stores the views a subclass maps from its layout and makes this binding
 * the container of the toolbar binding. It has no bind logic of its own, so dirty tracking,
 * variables and executeBindings all belong to the subclass.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.widget.CustomTextView;

public abstract class MainListBinding extends ViewDataBinding {
  public final CardView cardRoot;

  /**
   * Nested binding for the included toolbar; it is tied to this binding through
   * setContainedBinding.
   */
  public final ToolbarBinding include;

  public final ImageView ivSalePriceLabel;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  /**
   * The RecyclerView for the product price rows; it sits alongside swipeRefresh in the layout.
   */
  public final RecyclerView rvProductPriceList;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Fields are declared in name order, so textView10 to textView19 sit between textView1 and
   * textView2, while the constructor takes them in numeric order.
   */
  public final CustomTextView textView1;

  public final CustomTextView textView10;

  public final CustomTextView textView11;

  public final CustomTextView textView12;

  public final CustomTextView textView13;

  public final CustomTextView textView14;

  public final CustomTextView textView15;

  public final CustomTextView textView16;

  public final CustomTextView textView17;

  public final CustomTextView textView18;

  public final CustomTextView textView19;

  public final CustomTextView textView2;

  public final CustomTextView textView20;

  public final CustomTextView textView21;

  public final CustomTextView textView22;

  public final CustomTextView textView23;

  public final CustomTextView textView3;

  public final CustomTextView textView4;

  public final CustomTextView textView5;

  public final CustomTextView textView6;

  public final CustomTextView textView7;

  public final CustomTextView textView8;

  public final CustomTextView textView9;

  public final View view1;

  /**
   * Arguments are positional. Twenty-three CustomTextView parameters and five RelativeLayout
   * parameters sit in runs, so a subclass that shifts one by a place still compiles and binds the
   * wrong view. The text views run 1 through 23 in numeric order.
   */
  protected MainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ToolbarBinding include, ImageView ivSalePriceLabel,
      LinearLayout outerLayout, LinearLayout linearLayout, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RecyclerView rvProductPriceList, SwipeRefreshLayout swipeRefresh,
      CustomTextView textView1, CustomTextView textView2, CustomTextView textView3,
      CustomTextView textView4, CustomTextView textView5, CustomTextView textView6,
      CustomTextView textView7, CustomTextView textView8, CustomTextView textView9,
      CustomTextView textView10, CustomTextView textView11, CustomTextView textView12,
      CustomTextView textView13, CustomTextView textView14, CustomTextView textView15,
      CustomTextView textView16, CustomTextView textView17, CustomTextView textView18,
      CustomTextView textView19, CustomTextView textView20, CustomTextView textView21,
      CustomTextView textView22, CustomTextView textView23, View view1) {
    // Hands the component, root and observed-field count to ViewDataBinding before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.include = include;
    // Must follow the assignment, since it registers the toolbar binding as a child whose rebind
    // requests go through this binding.
    setContainedBinding(this.include);
    this.ivSalePriceLabel = ivSalePriceLabel;
    this.linearLayout = linearLayout;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    // Held as a public field so screen code can attach adapters and layout managers directly.
    this.rvProductPriceList = rvProductPriceList;
    this.swipeRefresh = swipeRefresh;
    // Assignments follow field order, which is why the numbering jumps from textView1 to
    // textView10.
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    // A plain View, so no text or image API is available through this field.
    this.view1 = view1;
  }
}
