/*
 * Login and registration screen. On creation it requests a token from "gettoken" and saves it
 * through prefs, styles two radio buttons as a two-part toggle with the cardRadioButton side
 * selected, and shows LoginFragment. Checking rbLogin or rbRegister moves the blue highlight to
 * cardRadioButton or cashRadioButton and replaces the fragment in rootLayout with a new
 * LoginFragment or RegisterFragment. The token request runs without a loading indicator and does
 * not hold up the first fragment.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.base.BaseFragment;
import com.seldatra.user.fragment.LoginFragment;
import com.seldatra.user.fragment.RegisterFragment;
import com.seldatra.user.databinding.AbstractPaymentBinding;
import com.seldatra.user.model.token.Data;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private AbstractPaymentBinding binding;

    /**
     * No parameters are set, and onStart does nothing, so the request is silent. Errors are shown,
     * and a successful response stores its token in prefs.
     */
    private void loadToken() {
        ApiRequest request = ApiRequest.with(this);
        request.setEndpoint("gettoken");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                // The response is parsed with Gson into Data, and only its token is kept.
                Data data = new GsonBuilder().create().fromJson(response.toString(), Data.class);
                prefs.saveToken(data.getToken());
            }
        });
        request.execute();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace leaves a single fragment in rootLayout. Because the transaction is not added to
        // the back stack, back leaves the activity rather than switching forms.
        fragmentTransaction.replace(R.id.rootLayout, fragment);
        fragmentTransaction.commit();
    }

    public static void start(Activity activity, boolean isClearTop) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, AuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, AuthenticationActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void initViews() {
        loadToken();
        binding.paymentRadioGroup.setOnCheckedChangeListener(this);
        // This initial styling matches the rbLogin branch of onCheckedChanged, so the toggle
        // starts out showing the login side.
        binding.cardRadioButton.setBackground(getResources().getDrawable(R.drawable.shape_left_round_blue));
        binding.cardRadioButton.setTextColor(getResources().getColor(R.color.white));
        binding.cashRadioButton.setBackground(null);
        binding.cashRadioButton.setTextColor(getResources().getColor(R.color.text_main));
        showFragment(new LoginFragment());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Unknown ids return before showFragment, so the current fragment stays.
        BaseFragment fragment = null;
        switch (id) {
            case R.id.rbLogin:
                binding.cardRadioButton.setBackground(getResources().getDrawable(R.drawable.shape_left_round_blue));
                binding.cardRadioButton.setTextColor(getResources().getColor(R.color.white));
                binding.cashRadioButton.setBackground(null);
                binding.cashRadioButton.setTextColor(getResources().getColor(R.color.text_main));
                // A new fragment instance is created on each switch, so input entered on the other
                // form is not carried over.
                fragment = new LoginFragment();
                break;
            case R.id.rbRegister:
                binding.cashRadioButton.setBackground(getResources().getDrawable(R.drawable.shape_right_round_blue));
                binding.cashRadioButton.setTextColor(getResources().getColor(R.color.white));
                binding.cardRadioButton.setBackground(null);
                binding.cardRadioButton.setTextColor(getResources().getColor(R.color.text_main));
                // Mirrors the login branch with the highlight on the right-hand button, using the
                // right-rounded shape.
                fragment = new RegisterFragment();
                break;
            default:
                return;
        }
        showFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        initViews();
    }
}
