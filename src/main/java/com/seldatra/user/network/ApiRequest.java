/*
 * Sends one API request and turns its answer into ApiCallback calls. Static state (base URL,
 * header interceptor and a lazily built Retrofit interface) is shared by every request. Each
 * instance holds one endpoint, its fields, optional files and a callback. The setters must run
 * before execute, which copies the fields, lets the interceptor add headers and fields, picks a
 * form or multipart call, and maps the JSON reply or the failure to onSuccess or onError.
 */
package com.seldatra.user.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.network.interceptor.HeaderInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One POST to the base URL plus the endpoint name: form fields, or multipart when files are set.
 * onStart runs on the calling thread; onSuccess and onError run on the main thread.
 */
public class ApiRequest {

    private static String baseUrl;
    private static HeaderInterceptor headerInterceptor;
    private static ApiInterface apiInterface;

    private String endpoint;
    private HashMap<String, String> params = new HashMap<>();
    private HashMap<String, File> files;
    private ApiCallback callback;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        // Dropping the built interface makes the next getApi rebuild it with the new URL; without
        // this the old URL would stay in use.
        apiInterface = null;
    }

    public static void setHeaderInterceptor(HeaderInterceptor interceptor) {
        headerInterceptor = interceptor;
    }

    public static ApiRequest with(Context context) {
        return new ApiRequest();
    }

    /**
     * Synchronized so that concurrent first calls build only one interface. Using handler::post as
     * the callback executor is what moves Retrofit callbacks onto the main thread. baseUrl must be
     * set before the first call.
     */
    private static synchronized ApiInterface getApi() {
        if (apiInterface == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(handler::post)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setFiles(HashMap<String, File> files) {
        this.files = files;
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        // Called first and synchronously, so the callback must be set before execute.
        callback.onStart();
        HashMap<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values become "", so the maps passed on never hold null. A null params map
                // starts the request with no fields.
                fields.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        // The interceptor fills the headers and may also add fields. It runs before the call is
        // built, so both reach the request.
        if (headerInterceptor != null) headerInterceptor.intercept(headers, fields);

        Call<ResponseBody> call;
        // Any non-null files map, even an empty one, switches the request to multipart.
        if (files == null) {
            call = getApi().APICall(endpoint, headers, fields);
        } else {
            HashMap<String, RequestBody> parts = new HashMap<>();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                // Each plain field becomes its own text/plain part.
                parts.put(entry.getKey(), RequestBody.create(entry.getValue(), MediaType.parse("text/plain")));
            }
            // The part name carries the file name too: Retrofit writes the key into
            // Content-Disposition as name="<key>".
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                parts.put(entry.getKey() + "\"; filename=\"" + file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            call = getApi().APIMultipartCall(endpoint, headers, parts);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Error answers are read from errorBody, so a failed status with a JSON body is
                // still parsed for its errors.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                JSONObject json;
                try {
                    // A missing body becomes "", which JSONObject rejects, so it lands in the
                    // catch like any non-JSON reply.
                    json = new JSONObject(body == null ? "" : body.string());
                } catch (JSONException | IOException e) {
                    callback.onError(response.code(), errorList("Unexpected answer from the server (" + response.code() + ")"));
                    return;
                }
                if (response.isSuccessful()) {
                    // message falls back to "" when absent.
                    callback.onSuccess(response.code(), json, json.optString("message"));
                } else {
                    ArrayList<String> errors = new ArrayList<>();
                    JSONArray array = json.optJSONArray("errors");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        errors.add(array.optString(i));
                    }
                    // Example: a 422 with {"errors":["a","b"]} gives [a, b], and a 500 with {}
                    // gives [Request failed (500)]. onError therefore never gets an empty list.
                    if (errors.isEmpty()) errors.add(json.optString("message", "Request failed (" + response.code() + ")"));
                    callback.onError(response.code(), errors);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Code 0 marks that no HTTP answer arrived at all.
                callback.onError(0, errorList("Could not reach the server. Please check your internet connection."));
            }
        });
    }

    private static ArrayList<String> errorList(String message) {
        ArrayList<String> errors = new ArrayList<>();
        errors.add(message);
        return errors;
    }
}
