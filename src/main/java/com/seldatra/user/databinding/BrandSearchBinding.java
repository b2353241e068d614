/*
 * Holds the view references for a layout with an included toolbar, a search input and its wrapper,
 * a result list, a no-result label, a title and a next label. A subclass resolves the views and
 * passes them to the protected constructor, which stores them in final fields.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class BrandSearchBinding extends ViewDataBinding {
    public final CustomEditText etSearch;

    public final ToolbarBinding toolbarBinding;

    public final RecyclerView rvBrandList;

    public final TextInputLayout tlSearch;

    public final CustomTextView tvNext;

    public final CustomTextView tvNoBrandFound;

    public final CustomTextView tvTitle;

    /**
     * The arguments come in alphabetical name order, which differs from the layout's slot order,
     * so a subclass must map each slot to the matching parameter.
     */
    protected BrandSearchBinding(Object bindingComponent, View view, int localFieldCount, CustomEditText etSearch, ToolbarBinding toolbarBinding, RecyclerView rvBrandList, TextInputLayout tlSearch, CustomTextView tvNext, CustomTextView tvNoBrandFound, CustomTextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.etSearch = etSearch;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained by this one, so a rebind the toolbar requests
        // is run through this binding.
        setContainedBinding(toolbarBinding);
        this.rvBrandList = rvBrandList;
        this.tlSearch = tlSearch;
        this.tvNext = tvNext;
        this.tvNoBrandFound = tvNoBrandFound;
        this.tvTitle = tvTitle;

    }
}
