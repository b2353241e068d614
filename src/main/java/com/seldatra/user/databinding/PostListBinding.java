/*
 * Gives typed access to a screen with an included toolbar binding, a RecyclerView, and title and
 * subtitle texts. The constructor stores each one and registers the toolbar as a contained child,
 * so the toolbar's rebinds are routed through this binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.widget.CustomTextView;

public abstract class PostListBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;

    public final RecyclerView recycler;

    public final CustomTextView titleText;

    public final CustomTextView subtitleText;

    protected PostListBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, RecyclerView recycler, CustomTextView titleText, CustomTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
