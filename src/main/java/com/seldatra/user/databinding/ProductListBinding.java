/*
 * Holds the view references for a layout with an included toolbar, a product image, filter and
 * sort containers, two lists and a pull-to-refresh wrapper. A subclass passes the resolved views
 * to the protected constructor, which stores them in final fields and registers the toolbar as a
 * child binding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.widget.CustomTextView;

public abstract class ProductListBinding extends ViewDataBinding {
    public final ToolbarBinding toolbarBinding;

    public final ImageView ivProduct;

    public final LinearLayout llFilter;

    public final LinearLayout llSort;

    public final RecyclerView rvProducts;

    public final RecyclerView rvCategories;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The toolbar binding comes first among the view arguments, and a subclass must pass the views
     * in exactly this order.
     */
    protected ProductListBinding(Object bindingComponent, View view, int localFieldCount,
            ToolbarBinding toolbarBinding, ImageView ivProduct, LinearLayout llFilter, LinearLayout llSort, RecyclerView rvProducts,
            RecyclerView rvCategories, SwipeRefreshLayout swipeRefresh, CustomTextView tvDefault) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained by this one, so a rebind the toolbar requests
        // is run through this binding.
        setContainedBinding(toolbarBinding);
        this.ivProduct = ivProduct;
        this.llFilter = llFilter;
        this.llSort = llSort;
        this.rvProducts = rvProducts;
        this.rvCategories = rvCategories;
        this.swipeRefresh = swipeRefresh;

    }

}
