/*
 * Fetches directions JSON from a root-relative path, which drops any path in the base URL, sending
 * origin, destination and key as query parameters.
 */
package com.seldatra.user.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterfaceMap {
    @GET("/maps/api/directions/json")
    Call<ResponseBody> APICall(@Query("origin") String origin, @Query("destination") String destination, @Query("key") String apiKey);
}
