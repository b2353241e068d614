/*
 * Base for a notification screen's binding. It keeps a clear-all button, an included toolbar
 * binding, a RecyclerView, a SwipeRefreshLayout and a no-data text view, all filled by a subclass
 * through the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractNotificationBinding extends androidx.databinding.ViewDataBinding {

    public final com.seldatra.user.widget.CustomButton clearAllButton;
    public final com.seldatra.user.databinding.ToolbarBinding toolbarBinding;
    public final androidx.recyclerview.widget.RecyclerView notificationList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.seldatra.user.widget.CustomTextView noDataText;

    protected AbstractNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
                , com.seldatra.user.widget.CustomButton clearAllButton
                , com.seldatra.user.databinding.ToolbarBinding toolbarBinding
                , androidx.recyclerview.widget.RecyclerView notificationList
                , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
                , com.seldatra.user.widget.CustomTextView noDataText
                ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.clearAllButton = clearAllButton;
            this.toolbarBinding = toolbarBinding;
            // Registers the toolbar binding as a child right after its field is set, linking the
            // nested binding to this one as its container; the plain field writes around it can go
            // in any order.
            setContainedBinding(toolbarBinding);
            this.notificationList = notificationList;
            this.swipeRefresh = swipeRefresh;
            this.noDataText = noDataText;
    }

}
