/*
 * Abstract binding for a form layout that exposes a submit button, four edit fields, three text
 * views and a nested ToolbarBinding as public final fields. The constructor stores each argument
 * in its field. The nested binding is also passed to setContainedBinding(), which ties it to this
 * binding as its containing binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class FormScreenBinding extends ViewDataBinding {
    // views
    public final CustomButton btnSubmit;
    public final CustomEditText etFirst, etSecond, etThird, etFourth;
    /**
     * This field name differs from its constructor parameter, includedToolbar; callers reach the
     * nested binding through this name.
     */
    public final ToolbarBinding includedHeader;
    public final CustomTextView tvLabel, tvHint, tvError;

    protected FormScreenBinding(final Object _bindingComponent, final View _root,
                                final int _localFieldCount,

                                final CustomButton btnSubmit,
                                final CustomEditText etFirst,
                                final CustomEditText etSecond,
                                final CustomEditText etThird,
                                final CustomEditText etFourth,
                                final ToolbarBinding includedToolbar,
                                final CustomTextView tvLabel,
                                final CustomTextView tvHint,
                                final CustomTextView tvError
                                ) {
        // The super call must come first, since Java allows no field assignment before it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.etFourth = etFourth;
        this.includedHeader = includedToolbar;
        // Passed to setContainedBinding() right after it is stored and before the text views are
        // assigned. It is the only argument here that is a binding rather than a view.
        setContainedBinding(includedToolbar);
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvError = tvError;
    }
}
