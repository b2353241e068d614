/*
 * Help screen with rows for about us, contact us, FAQ, privacy policy and terms. The link targets
 * come from a CMS object fetched from the "getcms" endpoint each time the view is created. Until
 * that request succeeds, cms is null and the four link rows do nothing. Contact us needs no data
 * and opens its own activity.
 */
package com.seldatra.user.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.SettingsBinding;
import com.seldatra.user.model.CMS;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.ContactUsActivity;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * {@link BaseFragment} subclass
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

    private SettingsBinding binding;

    /**
     * Set only by a successful getcms response; it stays null after an error.
     */
    private CMS cms;


    public HelpFragment() {
        // Required empty public constructor
    }


    /**
     * Picks the link for the clicked row. A missing cms object or a null field returns without
     * opening anything, and any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        String link = "";
        switch (v.getId()) {
            case R.id.llAboutUs:
                if (cms != null && cms.getAbout_us() != null) {
                    link = cms.getAbout_us();
                } else return;
                break;

            case R.id.llContactUs:
                ContactUsActivity.start(activity, false);
                return;

            case R.id.llFAQ:
                if (cms != null && cms.getFaqs() != null) {
                    link = cms.getFaqs();
                } else return;
                break;

            case R.id.llPrivacyPolicy:
                if (cms != null  && cms.getPrivacy_policy() != null) {
                    link = cms.getPrivacy_policy();
                } else return;
                break;

            case R.id.llTermsAndConditions:
                if (cms != null && cms.getTerms_and_conditions() != null) {
                    link = cms.getTerms_and_conditions();
                } else return;
                break;

            default:
                return;
        }

        // Reached only with a non-null link taken from one of the four CMS rows.
        DateUtils.openLink(Uri.parse(link), context);
    }

    /**
     * Sends no parameters; the whole response is mapped into CMS.
     */
    private void loadCms() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = ApiRequest.with(context);
        request.setParams(params);
        request.setEndpoint("getcms");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        hideLoading();
                        showErrors(context, messages);
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideLoading();
                        Gson gson = new GsonBuilder().create();
                        cms = gson.fromJson(response.toString(), CMS.class);

                    }

                });
        request.execute();
    }

    private void setupClickListeners() {
        binding.aboutUsLayout.setOnClickListener(this);
        binding.contactUsLayout.setOnClickListener(this);
        binding.faqLayout.setOnClickListener(this);
        binding.privacyPolicyLayout.setOnClickListener(this);
        binding.termsLayout.setOnClickListener(this);
    }

    private void initData() {
        loadCms();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Reuses the earlier binding if the fragment's view is recreated.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        }
        setupClickListeners();
        // Fetches the CMS data again each time the view is created.
        initData();
        return binding.getRoot();
    }

}
