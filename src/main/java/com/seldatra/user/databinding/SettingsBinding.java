/*
 * Exposes five settings rows as LinearLayout fields for screen code, each stored once from the
 * views a subclass passes in. The constructor takes them in the order about, contact, FAQ,
 * privacy, terms. A subclass must follow that order, because all five share one type and a swap
 * would still compile.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final LinearLayout aboutUsLayout;

    public final LinearLayout contactUsLayout;

    public final LinearLayout faqLayout;

    public final LinearLayout privacyPolicyLayout;

    public final LinearLayout termsLayout;

    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout aboutUsLayout, LinearLayout contactUsLayout, LinearLayout faqLayout, LinearLayout privacyPolicyLayout, LinearLayout termsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.aboutUsLayout = aboutUsLayout;
        this.contactUsLayout = contactUsLayout;
        this.faqLayout = faqLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.termsLayout = termsLayout;
    }


}
