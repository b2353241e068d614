package com.seldatra.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.model.token.Data;
import com.seldatra.user.model.token.Token;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.service.PushMessagingService;
import com.seldatra.user.utils.pref.PrefKeys;
import com.seldatra.user.utils.pref.PrefManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubs.ApiServer;

/** Runs the app under Robolectric against the API server stand-in, started in-process on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static int port;
    protected static int mobileSeq = 700000000;

    @BeforeClass
    public static void startServer() throws IOException {
        if (port == 0) {
            port = ApiServer.start(0);
            System.setProperty("seldatra.api.url", "http://127.0.0.1:" + port + "/web/v3/user/");
            System.setProperty("seldatra.maps.url", "http://127.0.0.1:" + port + "/");
        }
    }

    /** Each test starts with a server in its first state. */
    @Before
    public void freshServer() throws IOException {
        ApiServer.start(port);
    }

    /**
     * Robolectric keeps one sandbox, and so the statics, for all tests: what a test leaves behind must not act
     * in the next one. Its requests are answered and its dialogs closed while it still runs; the singletons
     * that hold its application, activities, receivers or Snackbars (Glide, LocalBroadcastManager, SnackbarManager,
     * whose Snackbar left current would hold back the next test's until the garbage collector drops it) are dropped.
     */
    @After
    public void leaveNothingBehind() throws Exception {
        answered();
        ShadowDialog.getShownDialogs().forEach(dialog -> {
            if (dialog.isShowing()) dialog.dismiss();
        });
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** Runs the main looper until every request the app has sent is answered, and its answer handled. */
    protected static void answered() throws Exception {
        Field api = ApiRequest.class.getDeclaredField("apiInterface");
        api.setAccessible(true);
        if (api.get(null) != null) {
            Object handler = Proxy.getInvocationHandler(api.get(null));
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory();
            waitUntil("the answers", () -> client.dispatcher().runningCallsCount() == 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static PrefManager prefs() {
        return new PrefManager(app());
    }

    /** Runs the main looper, waiting for the network, until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The list's row at this position, scrolled to (again, should a reload have lost the scroll) and laid out. */
    protected static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (list.findViewHolderForAdapterPosition(position) == null && list.getWidth() > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The listener a pull on the list reaches once the spinner has settled. */
    protected static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    /** Pulls the SwipeRefreshLayout around the list and waits until its spinner stops. */
    protected static void pullToRefresh(View list) throws Exception {
        ViewParent parent = list.getParent();
        while (!(parent instanceof SwipeRefreshLayout)) parent = parent.getParent();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) parent;
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        waitUntil("the spinner stops", () -> !swipe.isRefreshing());
    }

    /** A scroll by the user, a pixel back; the layout passes that a list runs itself report a scroll of 0. */
    protected static void scrollByUser(RecyclerView list) {
        list.scrollBy(0, -1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that this one started next, launched. */
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started from " + from.getClass().getSimpleName());
        return launch(intent);
    }

    /** A data message (as ApiServer.setStatus sends it) delivered to the app's messaging service as FCM delivers it. */
    protected static void push(Map<String, String> data) {
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a shown view holds this text (Snackbars and dialogs included, when given their root). */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** One request through the app's own ApiRequest, waited for; its answer, or a failure with the errors. */
    protected static JSONObject call(String endpoint, HashMap<String, String> params) {
        JSONObject[] answer = new JSONObject[1];
        ArrayList<String>[] errors = new ArrayList[1];
        ApiRequest request = ApiRequest.with(app());
        if (params != null) request.setParams(params);
        request.setEndpoint(endpoint);
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, ArrayList<String> list) {
                errors[0] = list;
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                answer[0] = response;
            }
        });
        request.execute();
        waitUntil(endpoint, () -> answer[0] != null || errors[0] != null);
        if (errors[0] != null) fail(endpoint + ": " + errors[0]);
        return answer[0];
    }

    protected static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Stores a token as the authentication screen does. */
    protected static void token() {
        prefs().saveToken(new Gson().fromJson(call("gettoken", null).toString(), Data.class).getToken());
    }

    /** Saves a token that the server does not know, so that each call fails as in an expired session; returns the saved one. */
    protected static Token staleToken() {
        Token token = prefs().getAuthToken();
        prefs().saveToken(new Gson().fromJson("{\"type\":\"Bearer\",\"token\":\"stale\"}", Token.class));
        return token;
    }

    /** A new account, registered and verified as the app does it, stored as signed in; its mobile number. */
    protected static String signIn() {
        token();
        String mobile = String.valueOf(++mobileSeq);
        call("register", params("full_name", "Test User", "country_code", "+254", "mobile_number", mobile,
                "email", "user" + mobile + "@example.com", "password", "secret1", "device_id", "", "device_type", "A", "dob", ""));
        call("verifyotp", params("otp", ApiServer.currentOtp("+254", mobile), "country_code", "+254", "mobile_number", mobile));
        JSONObject login = call("login", params("country_code", "+254", "mobile_number", mobile, "password", "secret1",
                "device_id", "", "device_type", "A"));
        prefs().saveLoginData(new Gson().fromJson(login.toString(), Login.class));
        prefs().putBoolean(PrefKeys.IS_LOGGED_IN, true);
        return mobile;
    }
}
