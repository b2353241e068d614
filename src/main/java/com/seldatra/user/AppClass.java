/*
 * Application subclass that sets up shared services once at process start. onCreate initializes
 * Firebase, then starts an asynchronous Remote Config fetch, then creates the PrefManager, and
 * finally configures ApiRequest with a base URL and a header interceptor. The interceptor reads
 * the prefManager field on every request, so the field is assigned before the interceptor is
 * installed.
 */
package com.seldatra.user;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.interceptor.HeaderInterceptor;
import com.seldatra.user.utils.pref.PrefManager;

import java.util.HashMap;
import java.util.Map;

public class AppClass extends MultiDexApplication {

    private static final String TAG = AppClass.class.getSimpleName();
    PrefManager prefManager;

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        PackageManager packageManager = this.getPackageManager();
        // If the package lookup throws NameNotFoundException, the defaults are never set and no
        // fetch starts; the error is only printed.
        try {
            String version = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;

            Map<String, Object> remoteConfigDefaults = new HashMap<>();
            remoteConfigDefaults.put("android_user_force_update_store_url"
                    , "https://play.google.com/store/apps/details?id=com.seldatra.user");

            remoteConfig.setDefaultsAsync(remoteConfigDefaults);
            // Cached values younger than 60 seconds are reused instead of fetching again.
            long cacheExpiration = 60;
            remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // On failure nothing is activated, so the values already in effect (defaults
                    // or an earlier activation) stay in use.
                    if (task.isSuccessful()) {
                        Log.d(TAG, "remote config is fetched.");
                        remoteConfig.activate();
                    }
                }
            });
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        fetchRemoteConfig();

        prefManager = new PrefManager(this);

        // The seldatra.api.url system property, when set, overrides the built-in base URL.
        ApiRequest.setBaseUrl(System.getProperty("seldatra.api.url", "https://admin.example/web/v3/user/"));
        ApiRequest.setHeaderInterceptor(new HeaderInterceptor() {
            @Override
            public void intercept(HashMap<String, String> headers, HashMap<String, String> params) {
                // Attach the stored auth token to every request when the user is signed in
                if (prefManager.getAuthToken() != null) {
                    // The header value is the token type, a space, then the token, e.g. type
                    // "Bearer" and token "abc" give "Bearer abc".
                    headers.put("Authorization", prefManager.getAuthToken().getType() + " " + prefManager.getAuthToken().getToken());
                }
            }
        });

    }
}
