/*
 * Abstract binding for the country search layout that exposes the search field, cancel icon and
 * country list as public final fields. The constructor also receives a linear layout and a title
 * text view but stores only these three views.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class CountrySearchBinding extends ViewDataBinding {
    // views
    public final CustomEditText etSearch;
    public final ImageView ivCancel;
    public final RecyclerView rvCountry;

    protected CountrySearchBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount,
                                   final CustomEditText etSearch,
                                   final ImageView ivCancel,
                                   final LinearLayout llSearchList,
                                   final RecyclerView rvCountry,
                                   final CustomTextView title
                                         ) {
        // The local field count goes straight to ViewDataBinding; CountrySearchBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.rvCountry = rvCountry;

    }
}
