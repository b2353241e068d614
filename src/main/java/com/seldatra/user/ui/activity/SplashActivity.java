package com.seldatra.user.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.ContainerBinding;
import com.seldatra.user.utils.pref.PrefKeys;

/**
 * Launcher. A signed-in user goes to MainActivity and anyone else to AuthenticationActivity, each
 * in a new task that replaces this screen.
 */
public class SplashActivity extends BaseActivity {
    private ContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        if (prefs.getBoolean(PrefKeys.IS_LOGGED_IN, false)) {
            MainActivity.launch(this, true);
        } else {
            AuthenticationActivity.start(this, true);
        }
    }
}
