/*
 * Wraps one private SharedPreferences file in typed accessors. Objects go through a single Gson
 * into JSON strings and come back by class or TypeToken, while putString and putBoolean store raw
 * values under any key. PushMessagingService writes rider fields through putString into the same
 * file, so clear() also wipes them.
 */
package com.seldatra.user.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldatra.user.model.Cylinder_size_list;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.model.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences of the app; objects are stored as Gson JSON. Getters of objects return null
 * when nothing is stored.
 */
public class PrefManager {

    private SharedPreferences preferences;
    /**
     * One Gson per manager; the same instance both writes and reads each object, so the JSON shape
     * always matches.
     */
    private Gson gson = new Gson();

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PrefKeys.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveToken(Token token) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a getter called right after sees the new value.
        preferences.edit().putString(PrefKeys.TOKEN, gson.toJson(token)).apply();
    }

    public Token getAuthToken() {
        return gson.fromJson(preferences.getString(PrefKeys.TOKEN, null), Token.class);
    }

    public void saveLoginData(Login login) {
        preferences.edit().putString(PrefKeys.LOGIN_DATA, gson.toJson(login)).apply();
    }

    public Login getLoginData() {
        return gson.fromJson(preferences.getString(PrefKeys.LOGIN_DATA, null), Login.class);
    }

    public void saveCylinderSizes(List<Cylinder_size_list> sizes) {
        preferences.edit().putString(PrefKeys.CYLINDER_SIZES, gson.toJson(sizes)).apply();
    }

    public List<Cylinder_size_list> getCylinderSizes() {
        // A TypeToken keeps the element type that erasure drops from List; without it Gson would
        // build maps instead of Cylinder_size_list objects.
        return gson.fromJson(preferences.getString(PrefKeys.CYLINDER_SIZES, null),
                new TypeToken<ArrayList<Cylinder_size_list>>() {}.getType());
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Removes every key in the file, token and login included, not only the keys in PrefKeys.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
