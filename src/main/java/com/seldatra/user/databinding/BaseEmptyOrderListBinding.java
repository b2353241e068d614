/*
 * Exposes the empty-state layout, the RecyclerView and the SwipeRefreshLayout of a refreshable
 * list as public final fields. They are assigned after the superclass receives the root and field
 * count.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseEmptyOrderListBinding extends ViewDataBinding {

    public final LinearLayout emptyLayout;
    public final RecyclerView orderList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Subclasses must pass the views in exactly this order.
     */
    protected BaseEmptyOrderListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout emptyLayout, RecyclerView orderList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.orderList = orderList;
        this.swipeRefresh = swipeRefresh;
    }
}
