/*
 * Holds final references to the views of a card form: the card root, one input field, five icons
 * and seven labels. A subclass supplies every view through the protected constructor, which copies
 * them into the public fields in one step. No include is registered here, so this binding contains
 * no child binding and has nothing to forward rebinds to.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class CardFormBinding extends ViewDataBinding {
    /**
     * Root card of the layout; the other views sit inside it.
     */
    public final CardView cardRoot;

    /**
     * The only editable view held here; everything else is an icon or a label.
     */
    public final CustomEditText etInput;

    public final AppCompatImageView ivIcon1;

    public final AppCompatImageView ivIcon2;

    public final AppCompatImageView ivIcon3;

    public final AppCompatImageView ivIcon4;

    public final AppCompatImageView ivIcon5;

    public final CustomTextView tvLabel1;

    public final CustomTextView tvLabel2;

    public final CustomTextView tvLabel3;

    public final CustomTextView tvLabel4;

    public final CustomTextView tvLabel5;

    public final CustomTextView tvLabel6;

    public final CustomTextView tvLabel7;

    /**
     * The argument order is fixed: card, input, the five icons, the input wrapper, the seven
     * labels in number order, then the title. A subclass passing views by position must keep that
     * order, or the numbered fields point at the wrong views.
     */
    protected CardFormBinding(Object bindingComponent, View view, int localFieldCount, CardView cardRoot, CustomEditText etInput, AppCompatImageView ivIcon1, AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, AppCompatImageView ivIcon4, AppCompatImageView ivIcon5, TextInputLayout tlInput, CustomTextView tvLabel1, CustomTextView tvLabel2, CustomTextView tvLabel3, CustomTextView tvLabel4, CustomTextView tvLabel5, CustomTextView tvLabel6, CustomTextView tvLabel7, CustomTextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.cardRoot = cardRoot;
        this.etInput = etInput;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;

    }
}
