/*
 * Holds the view references for a form with an included toolbar, a subject field, a message field
 * and a submit button. A subclass passes the views to the protected constructor, which stores them
 * and registers the toolbar as a child binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;

public abstract class SubjectFormBinding extends ViewDataBinding {
    public final CustomButton btnSubmit;

    public final CustomEditText etMessage;

    public final CustomEditText etSubject;

    public final ToolbarBinding toolbarBinding;

    /**
     * A subclass must pass the arguments in exactly this order, with the button first and the two
     * input wrappers last.
     */
    protected SubjectFormBinding(Object bindingComponent, View view, int localFieldCount, CustomButton btnSubmit, CustomEditText etMessage, CustomEditText etSubject, ToolbarBinding toolbarBinding, TextInputLayout tlMessage, TextInputLayout tlSubject) {
        super(bindingComponent, view, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etMessage = etMessage;
        this.etSubject = etSubject;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained by this one, so a rebind the toolbar requests
        // is run through this binding.
        setContainedBinding(toolbarBinding);

    }
}
