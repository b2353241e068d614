package com.seldatra.user.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit;

    /**
     * Every call builds a new client and Retrofit, replacing the static field.
     */
    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full URLs (API key and positions), headers and bodies of every call, so only
        // when the tag is switched on for debugging (adb shell setprop log.tag.RetrofitClient DEBUG).
        httpLoggingInterceptor.setLevel(Log.isLoggable("RetrofitClient", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(System.getProperty("seldatra.maps.url", "https://maps.googleapis.com"));
        // Default Gson ignores @Expose, so fields without it are bound too.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();

        return retrofit;
    }
}
