package com.seldatra.user.network.callback;

import java.util.HashMap;

/**
 * Called with a request's parameter map and its header map.
 */
public interface HeaderInterceptor {
    void onResult(HashMap<String, String> params, HashMap<String, String> header);
}
