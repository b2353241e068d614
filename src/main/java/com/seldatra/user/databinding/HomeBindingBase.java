/*
 * Holds references to a toolbar binding, a profile ImageView, a content LinearLayout, three lists
 * and title and subtitle texts, all final and set once in the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBindingBase extends ViewDataBinding {

  public final com.seldatra.user.databinding.ToolbarBinding toolbar;

  public final android.widget.ImageView ivProfile;

  public final android.widget.LinearLayout llContent;

  public final androidx.recyclerview.widget.RecyclerView rvFirst;

  public final androidx.recyclerview.widget.RecyclerView rvSecond;

  public final androidx.recyclerview.widget.RecyclerView rvThird;

  public final com.seldatra.user.widget.CustomTextView tvTitle;

  public final com.seldatra.user.widget.CustomTextView tvsubTitle;

  /**
   * Parameter order alone fixes which mapped view becomes which field, because several views share
   * a type; for example, the first RecyclerView argument becomes rvFirst.
   */
  protected HomeBindingBase(Object extensions, View root, int index,
      com.seldatra.user.databinding.ToolbarBinding toolbar, android.widget.ImageView ivProfile,
      android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView rvFirst,
      androidx.recyclerview.widget.RecyclerView rvSecond,
      androidx.recyclerview.widget.RecyclerView rvThird,
      com.seldatra.user.widget.CustomTextView tvTitle,
      com.seldatra.user.widget.CustomTextView tvtitle,
      com.seldatra.user.widget.CustomTextView tvsubTitle) {
    super(extensions, root, index);
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so its rebind requests go through this binding
    // instead of being scheduled on their own.
    setContainedBinding(toolbar);
    this.ivProfile = ivProfile;
    this.llContent = llContent;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.rvThird = rvThird;
    this.tvTitle = tvTitle;
    this.tvsubTitle = tvsubTitle;
  }

}
