package com.seldatra.user.network.interceptor;

import java.util.HashMap;

/**
 * Called with a request's header map and its parameter map.
 */
public interface HeaderInterceptor {
    void intercept(HashMap<String, String> headers, HashMap<String, String> params);
}
