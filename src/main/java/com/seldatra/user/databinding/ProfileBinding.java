/*
 * Holds eight views of the profile screen as public final fields, binding no variables itself. A
 * subclass passes the mapped views to the constructor, which stores each once; several fields
 * carry names that differ from their parameters and from their view types.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

/**
 * The profile screen: image, name, email, mobile number, the date-of-birth row with its divider
 * and value, and the change-password row.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    // views
    public final ImageView ivProfile;
    public final LinearLayout tvDobLabel;
    public final LinearLayout llPassword;
    public final CustomTextView tvDob;
    public final CustomTextView tvEmail;
    public final CustomTextView tvMobile;
    public final CustomTextView tvName;
    public final View ivDobEdit;

    /**
     * Arguments are matched by position, so a subclass must follow this order; the two
     * LinearLayout parameters can be swapped without a compile error.
     */
    protected ProfileBinding(final Object _bindingComponent, final View _root,
                             final int _localFieldCount
                             , final ImageView ivProfileImage
                             , final LinearLayout llDOB
                             , final LinearLayout llPassword
                             , final CustomTextView tvDob
                             , final CustomTextView tvEmail
                             , final CustomTextView tvMobileNumber
                             , final CustomTextView tvUserName
                             , final View viewDOb
                             ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfileImage;
        // tvDobLabel is typed LinearLayout and takes the llDOB argument, so it cannot be used as a
        // text view despite its prefix.
        this.tvDobLabel = llDOB;
        this.llPassword = llPassword;
        this.tvDob = tvDob;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobileNumber;
        // tvUserName is stored as tvName, and tvMobileNumber as tvMobile above.
        this.tvName = tvUserName;
        // ivDobEdit is a plain View filled from viewDOb, not an ImageView.
        this.ivDobEdit = viewDOb;
    }
}
