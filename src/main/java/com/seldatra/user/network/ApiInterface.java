/*
 * Declares generic Retrofit calls where the caller passes the URL and headers on each call. The
 * call shape decides the encoding: form fields, a converter-serialized body, a plain GET or
 * multipart parts. Every method returns the raw ResponseBody for the caller to parse.
 */
package com.seldatra.user.network;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> APICall(@Url String endUrl, @HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, String> input);

    @POST
    Call<ResponseBody> APICall(@Url String endUrl, @HeaderMap HashMap<String, String> headers, @Body Object input);

    @GET
    Call<ResponseBody> APICall(@Url String endUrl, @HeaderMap HashMap<String, String> headers);

    /**
     * Each map entry is sent as one part, named by its key.
     */
    @Multipart
    @POST
    Call<ResponseBody> APIMultipartCall(@Url String endUrl, @HeaderMap HashMap<String, String> headers, @PartMap HashMap<String, RequestBody> input);

}
