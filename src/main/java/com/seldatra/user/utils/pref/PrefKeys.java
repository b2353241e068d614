/*
 * Names the preferences file PrefManager opens and the keys its token, login and cylinder-size
 * methods store under.
 */
package com.seldatra.user.utils.pref;

/**
 * Keys of the app's SharedPreferences.
 */
public class PrefKeys {
    public static final String PREF_NAME = "seldatra_prefs";
    public static final String TOKEN = "token";
    public static final String LOGIN_DATA = "login_data";
    public static final String CYLINDER_SIZES = "cylinder_sizes";
    public static final String IS_LOGGED_IN = "is_logged_in";
}
