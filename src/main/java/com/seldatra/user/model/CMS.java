/*
 * Gson fills the four String fields from their JSON keys, and each getter returns its field
 * unchanged, so any absent key yields null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the getcms response: the links of the help pages.
 */
public class CMS {
    /**
     * Values are kept exactly as received; nothing here checks that they are well-formed links.
     */
    @Expose
    @SerializedName("about_us")
    private String about_us;
    @Expose
    @SerializedName("faqs")
    private String faqs;
    @Expose
    @SerializedName("privacy_policy")
    private String privacy_policy;
    @Expose
    @SerializedName("terms_and_conditions")
    private String terms_and_conditions;

    public String getAbout_us() {
        return about_us;
    }

    public String getFaqs() {
        return faqs;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getTerms_and_conditions() {
        return terms_and_conditions;
    }
}
