/*
 * Stand-in for Fast Android Networking's ANRequest and its builders (com.androidnetworking.common),
 * over OkHttp: the call runs on OkHttp's own threads; the listener is called on the main thread,
 * or on the executor given with setExecutor.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> pathParameters = new LinkedHashMap<>();
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private JSONObject jsonBody;
    /**
     * The priority is stored only so the builders accept it; the stub never uses it to order
     * calls, whereas Fast Android Networking queues requests by priority.
     */
    private Priority priority = Priority.MEDIUM;
    private Executor executor;

    private ANRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        send(new Delivery() {
            public void response(String body) throws Exception {
                final JSONObject json = new JSONObject(body);
                deliver(() -> listener.onResponse(json));
            }

            public void error(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    public void getAsString(final StringRequestListener listener) {
        send(new Delivery() {
            public void response(String body) {
                deliver(() -> listener.onResponse(body));
            }

            public void error(ANError error) {
                deliver(() -> listener.onError(error));
            }
        });
    }

    private interface Delivery {
        void response(String body) throws Exception;

        void error(ANError error);
    }

    private void deliver(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private void send(final Delivery delivery) {
        Request request;
        try {
            String fullUrl = url;
            for (Map.Entry<String, String> entry : pathParameters.entrySet()) {
                fullUrl = fullUrl.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
            }
            HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
            for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            RequestBody body = null;
            if (jsonBody != null) {
                body = RequestBody.create(JSON, jsonBody.toString());
            } else if (!method.equals("GET")) {
                body = RequestBody.create(null, new byte[0]);
            }
            Request.Builder builder = new Request.Builder().url(urlBuilder.build()).method(method, body);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            delivery.error(new ANError(e.toString(), 0, null, "requestCancelledError", e));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                delivery.error(new ANError(e.toString(), 0, null, "connectionError", e));
            }

            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    delivery.error(new ANError(e.toString(), 0, null, "connectionError", e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    delivery.error(new ANError("HTTP " + response.code() + " " + body, response.code(), body, "responseFromServerError", null));
                    return;
                }
                try {
                    delivery.response(body);
                } catch (Exception e) {
                    delivery.error(new ANError(e.toString(), response.code(), body, "parseError", e));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        final ANRequest request;

        public GetRequestBuilder(String url) {
            request = new ANRequest("GET", url);
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            request.headers.put(key, value);
            return this;
        }

        public GetRequestBuilder addPathParameter(String key, String value) {
            request.pathParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public GetRequestBuilder setExecutor(Executor executor) {
            request.executor = executor;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class PostRequestBuilder {
        final ANRequest request;

        public PostRequestBuilder(String url) {
            this(url, "POST");
        }

        PostRequestBuilder(String url, String method) {
            request = new ANRequest(method, url);
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            request.headers.put(key, value);
            return this;
        }

        public PostRequestBuilder addQueryParameter(String key, String value) {
            request.queryParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            request.jsonBody = jsonObject;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public PostRequestBuilder setExecutor(Executor executor) {
            request.executor = executor;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }
    }
}
