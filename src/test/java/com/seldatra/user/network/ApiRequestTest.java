/*
 * Runs a JDK HttpServer on a free local port and points ApiRequest at it, so these requests never
 * reach ApiServer. The handler records the last request's Authorization header and URL-decoded
 * body. It answers 200 with JSON for /api/orderlist and 422 with an errors array for any other
 * path. send() runs one request and collects what its callback reports.
 */
package com.seldatra.user.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.google.gson.Gson;
import com.seldatra.user.AppTestBase;
import com.seldatra.user.model.token.Token;
import com.seldatra.user.network.callback.ApiCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** ApiRequest with the header interceptor AppClass installs, against a small server of the test's own. */
public class ApiRequestTest extends AppTestBase {
    private HttpServer server;
    private String authorization, body;

    @Before
    public void localServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            boolean ok = exchange.getRequestURI().getPath().equals("/api/orderlist");
            byte[] answer = (ok ? "{\"message\":\"Orders\",\"is_last\":\"Y\"}"
                    : "{\"message\":\"Wrong password\",\"errors\":[\"Wrong password\",\"Account locked\"]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 422, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // JUnit runs the superclass's @Before first, so this base URL is set after AppTestBase has
        // reset ApiServer.
        ApiRequest.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The answer to one request: {code, JSONObject or error list, message, on the main thread}. */
    private static Object[] send(String endpoint, HashMap<String, String> params) {
        // Slots: 0 is the status code, 1 the JSONObject or error list, 2 the message (null on
        // error), 3 whether the callback ran on the main thread.
        Object[] result = new Object[4];
        ApiRequest request = ApiRequest.with(app());
        request.setEndpoint(endpoint);
        request.setParams(params);
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                answer(code, errors, null);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                answer(code, response, message);
            }

            private void answer(int code, Object response, String message) {
                result[0] = code;
                result[1] = response;
                result[2] = message;
                result[3] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        request.execute();
        // waitUntil idles the main looper between checks, so a callback posted to the main thread
        // gets to run.
        waitUntil(endpoint, () -> result[0] != null);
        assertEquals(true, result[3]);
        return result;
    }

    @Test
    public void i6_signedInRequest_sendsTokenAndParams_jsonReachesOnSuccess() throws Exception {
        prefs().saveToken(new Gson().fromJson("{\"type\":\"Bearer\",\"token\":\"t0k3n\"}", Token.class));
        HashMap<String, String> params = params("start", "0", "limit", "10");
        // A null value should reach the server as an empty one, "search=".
        params.put("search", null);

        Object[] result = send("orderlist", params);

        assertEquals("Bearer t0k3n", authorization);
        // The limit of -1 keeps the trailing empty string: "start=0&limit=10&search=" splits into
        // start, 0, limit, 10, search and "", which params pairs back into a map. Comparing maps
        // ignores the order HashMap gave the fields.
        assertEquals(params("start", "0", "limit", "10", "search", ""), params(body.split("[&=]", -1)));
        assertEquals(200, result[0]);
        assertEquals("Y", ((JSONObject) result[1]).getString("is_last"));
        assertEquals("Orders", result[2]);
    }

    @Test
    public void i6_errorAnswerAndUnreachableServer_reachOnError() {
        // Any path other than orderlist gets the 422 answer, whose errors array should arrive as
        // the error list in the same order.
        Object[] result = send("login", params("mobile_number", "700000001"));
        assertEquals(422, result[0]);
        assertEquals(Arrays.asList("Wrong password", "Account locked"), result[1]);

        // With the server stopped the connection fails, so no HTTP status exists; the callback
        // gets code 0 and a non-empty first message.
        server.stop(0);
        result = send("login", params("mobile_number", "700000001"));
        assertEquals(0, result[0]);
        assertFalse(((ArrayList<?>) result[1]).get(0).toString().isEmpty());
    }
}
