/*
 * Listener for a network request, told when it starts, when it fails with error messages, and when
 * it succeeds with JSON.
 */
package com.seldatra.user.network.callback;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ApiCallback {
    void onStart();
    void onError(int code, ArrayList<String> errors);
    void onSuccess(int code, JSONObject response, String message);
}
