/*
 * Holds the view references for a layout with an add button, an included toolbar, an empty-state
 * container, a list, a pull-to-refresh wrapper and a next label. A subclass resolves the inflated
 * views and passes them to the protected constructor. The constructor stores each one in a final
 * field, so every handle is fixed for the life of the binding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomTextView;

public abstract class AddressListBinding extends ViewDataBinding {
    public final CustomButton btnAddAddress;

    public final ToolbarBinding toolbarBinding;

    public final LinearLayout llNoData;

    public final RecyclerView rvAddressList;

    public final SwipeRefreshLayout swipeRefresh;

    public final CustomTextView tvNext;

    /**
     * The toolbar argument is a binding of its own rather than a view, so the included layout
     * keeps its own fields and its own binding pass.
     */
    protected AddressListBinding(Object bindingComponent, View view, int localFieldCount, CustomButton btnAddAddress, ToolbarBinding toolbarBinding, LinearLayout llNoData, RecyclerView rvAddressList, SwipeRefreshLayout swipeRefresh, CustomTextView tvNext) {
        super(bindingComponent, view, localFieldCount);
        this.btnAddAddress = btnAddAddress;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained by this one, so a rebind the toolbar requests
        // is routed through this binding's pass.
        setContainedBinding(toolbarBinding);
        this.llNoData = llNoData;
        this.rvAddressList = rvAddressList;
        this.swipeRefresh = swipeRefresh;
        this.tvNext = tvNext;

    }

}
