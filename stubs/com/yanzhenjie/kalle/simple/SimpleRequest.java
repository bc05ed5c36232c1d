// Part of the stand-in for Kalle (com.yanzhenjie.kalle, not served): what its url and body
// requests share - url, parameters, headers and tag - and the call through OkHttp, whose answer is
// turned into a SimpleResponse for the SimpleCallback on the main thread.
package com.yanzhenjie.kalle.simple;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.kalle.Kalle;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class SimpleRequest<T extends SimpleRequest<T>> {

    private static final Gson GSON = new Gson();

    private final String mUrl;
    private final Request.Builder mBuilder = new Request.Builder();
    protected final List<String[]> mParams = new ArrayList<>();
    private final java.util.Set<String> mHeaderNames = new java.util.HashSet<>();

    SimpleRequest(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T param(String key, String value) {
        mParams.add(new String[]{key, value});
        return self();
    }

    public T param(String key, int value) {
        return param(key, String.valueOf(value));
    }

    public T param(String key, long value) {
        return param(key, String.valueOf(value));
    }

    public T setHeader(String key, String value) {
        mHeaderNames.add(key.toLowerCase());
        mBuilder.header(key, value);
        return self();
    }

    public T addHeader(String key, String value) {
        mHeaderNames.add(key.toLowerCase());
        mBuilder.addHeader(key, value);
        return self();
    }

    public T tag(Object tag) {
        mBuilder.tag(tag);
        return self();
    }

    /** Sets the method and body of the request on the builder, from the url given. */
    abstract void build(Request.Builder builder, HttpUrl.Builder url);

    public <S> void perform(final SimpleCallback<S> callback) {
        final Type type = succeedType(callback.getClass());
        Kalle.deliver(callback::onStart);
        Call call;
        try {
            HttpUrl url = HttpUrl.get(mUrl);
            for (java.util.Map.Entry<String, String> h : Kalle.getConfig().getHeaders().entrySet()) {
                if (!mHeaderNames.contains(h.getKey().toLowerCase())) mBuilder.header(h.getKey(), h.getValue());
            }
            build(mBuilder, url.newBuilder());
            call = Kalle.client().newCall(mBuilder.build());
        } catch (Exception e) {
            finish(null, callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    finish(call, callback, read(response, type), null);
                } catch (Exception e) {
                    finish(call, callback, null, e);
                }
            }
        });
    }

    /** A call cancelled before its answer is delivered (on the main thread) gets only onEnd. */
    private static <S> void finish(final Call call, final SimpleCallback<S> callback,
                                   final SimpleResponse<S, String> response, final Exception e) {
        Kalle.deliver(() -> {
            try {
                if (call != null && call.isCanceled()) return;
                if (e != null) callback.onException(e);
                else callback.onResponse(response);
            } finally {
                callback.onEnd();
            }
        });
    }

    /**
     * Succeeds when the server answers 2xx and the JSON envelope's status, where it has one, is 200:
     * the body is then parsed into the callback's type. Otherwise it fails with the envelope's
     * message, or with the HTTP status line.
     */
    @SuppressWarnings("unchecked")
    private static <S> SimpleResponse<S, String> read(Response response, Type type) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        String message = response.code() + " " + response.message();
        JsonObject envelope = null;
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) envelope = json.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // a plain text answer: only the HTTP status decides
        }
        if (envelope != null && envelope.has("message") && !envelope.get("message").isJsonNull()) {
            message = envelope.get("message").getAsString();
        }
        boolean ok = response.isSuccessful();
        if (ok && envelope != null && envelope.has("status") && envelope.get("status").isJsonPrimitive()) {
            ok = "200".equals(envelope.get("status").getAsString());
        }
        if (!ok) return new SimpleResponse<>(null, message);
        S data = type == String.class ? (S) body : (S) GSON.fromJson(body, type);
        return new SimpleResponse<>(data, null);
    }

    /** The type argument that the callback's class gives SimpleCallback. */
    private static Type succeedType(Class<?> clazz) {
        while (clazz != null && clazz.getSuperclass() != SimpleCallback.class) clazz = clazz.getSuperclass();
        if (clazz != null && clazz.getGenericSuperclass() instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
            if (!(arg instanceof java.lang.reflect.TypeVariable)) return arg;
        }
        return String.class;
    }
}
