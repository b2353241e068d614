/*
 * Gives screen code typed access to an orders screen's two buttons, its empty-state layout, its
 * RecyclerView and its SwipeRefreshLayout, and passes the root and field count on to
 * ViewDataBinding. The views are handed in by a subclass constructor and stored once, so every
 * field stays fixed for the binding's life.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.widget.CustomButton;

public abstract class MyOrdersBinding2 extends ViewDataBinding {
    public final CustomButton addNewPurchaseButton;

    public final CustomButton refillButton;

    public final LinearLayout noDataLayout;

    public final RecyclerView myOrderList;

    public final SwipeRefreshLayout swipeRefresh;

    protected MyOrdersBinding2(Object bindingComponent, View root, int localFieldCount, CustomButton addNewPurchaseButton, CustomButton refillButton, LinearLayout noDataLayout, RecyclerView myOrderList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.addNewPurchaseButton = addNewPurchaseButton;
        this.refillButton = refillButton;
        this.noDataLayout = noDataLayout;
        this.myOrderList = myOrderList;
        this.swipeRefresh = swipeRefresh;
    }


}
