/*
 * Holds three final view references, a container, a list and its pull-to-refresh wrapper, which a
 * subclass supplies through the protected constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding2 extends ViewDataBinding {
    public final LinearLayout llRoot;

    public final RecyclerView rvList;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A subclass must pass the views in this order: container, list, then refresh wrapper.
     */
    protected SwipeListBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout llRoot, RecyclerView rvList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, view, localFieldCount);
        this.llRoot = llRoot;
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;

    }

}
