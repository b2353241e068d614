/*
 * Decides whether a forced update is needed by comparing a version string held in Firebase Remote
 * Config with the installed app's version name, then reports the store URL to a listener.
 * Instances are made through Builder, where setting the listener is optional, and buildAndCheck
 * runs the check right after building. The check reads the values FirebaseRemoteConfig already
 * holds and does not fetch them itself.
 */
package com.seldatra.user.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class VersionChecker {
    private static final String TAG = "VersionChecker";

    private Context context;
    private UpdateListener listener;

    public VersionChecker(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads versionName and strips letters and hyphens, e.g. "1.4.2-beta" becomes "1.4.2"; returns
     * an empty string when the package info cannot be found.
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Keep only the numeric part of the version name
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Does nothing unless the remote force-update flag is true. When it is, any difference between
     * the two strings, not only an older app version, triggers onUpdateRequired, and nothing is
     * reported when no listener is set.
     */
    public void checkForUpdate() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (firebaseRemoteConfig.getBoolean("android_user_force_update_required")) {
            String firebaseVersion = firebaseRemoteConfig.getString("android_user_force_update_current_version");
            String appVersion = getAppVersion(context);
            String storeUrl = firebaseRemoteConfig.getString("android_user_force_update_store_url");

            Log.e("Current Version", "current version " + firebaseVersion + " appversion " + appVersion);

            if (!TextUtils.equals(firebaseVersion, appVersion) && listener != null) {
                listener.onUpdateRequired(storeUrl);
            }
        }
    }

    public interface UpdateListener {
        void onUpdateRequired(String storeUrl);
    }

    public static class Builder {
        private Context context;
        private UpdateListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public VersionChecker build() {
            return new VersionChecker(context, listener);
        }

        public VersionChecker buildAndCheck() {
            VersionChecker checker = build();
            checker.checkForUpdate();
            return checker;
        }

        public Builder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }
}
