/*
 * Base for an address screen's binding. It holds public, final references to an add button, a
 * no-data layout, a RecyclerView and a SwipeRefreshLayout. A subclass resolves these views from
 * the inflated tree and passes them in, after the component, root and observed-field count go to
 * ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractAddressBinding extends androidx.databinding.ViewDataBinding {

    public final com.seldatra.user.widget.CustomButton addAddressButton;
    public final android.widget.LinearLayout noDataLayout;
    public final androidx.recyclerview.widget.RecyclerView addressList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Each field is written only here, once, in parameter order, so any later code reads exactly
     * the views the subclass supplied.
     */
    protected AbstractAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
                , com.seldatra.user.widget.CustomButton addAddressButton
                , android.widget.LinearLayout noDataLayout
                , androidx.recyclerview.widget.RecyclerView addressList
                , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
                ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.addAddressButton = addAddressButton;
            this.noDataLayout = noDataLayout;
            this.addressList = addressList;
            this.swipeRefresh = swipeRefresh;
    }

}
