/*
 * Builds one Retrofit on demand over an OkHttp client and hands out service objects, one per
 * interface, from a static cache. setBaseUrl and setDebug drop the Retrofit and the cache, so the
 * next call to with builds both again with the new settings. addHeader needs no rebuild, because
 * the client's interceptor reads the headers map on every request. All shared state is guarded by
 * the class lock, which both the synchronized methods and the interceptor take. progress and
 * Callback serve the Observables that services return through the RxJava adapter: progress moves
 * the work to the IO scheduler and the answer to the main thread, and Callback turns the stream's
 * events into onSuccess and onFinish.
 */
package com.drasarel;

import com.drasarel.xutils.util.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * HTTP client of the in-house library: Retrofit services on one base URL, with the common headers
 * on every request, answered on the main thread.
 */
public class FinalHttp {
    /**
     * Must be set before the first call to with, because Retrofit's builder does not accept a
     * missing base URL.
     */
    private static String baseUrl;
    /**
     * NONE by default, so nothing is logged until setDebug raises the level.
     */
    private static HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
    /**
     * Insertion order is kept, so headers are applied in the order they were added; adding a name
     * again replaces its value.
     */
    private static final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Keyed by interface class, and always cleared together with the Retrofit that created its
     * entries.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Retrofit retrofit;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
        services.clear();
    }

    public static synchronized void setDebug(HttpLoggingInterceptor.Level debugLevel) {
        level = debugLevel;
        retrofit = null;
        services.clear();
    }

    public static synchronized void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** The service of the given Retrofit interface. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T with(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            // Only reached under the class lock, so two threads never build two Retrofits or two
            // services for the same interface.
            s = retrofit().create(service);
            services.put(service, s);
        }
        return (T) s;
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(level);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // Takes the same lock as addHeader, so the map is never read while it
                        // changes. builder.header replaces any header of the same name that the
                        // request already had.
                        synchronized (FinalHttp.class) {
                            for (Map.Entry<String, String> e : headers.entrySet()) {
                                builder.header(e.getKey(), e.getValue());
                            }
                        }
                        return chain.proceed(builder.build());
                    })
                    .addInterceptor(logging)
                    .build();
            // The header interceptor is added before the logging one, so the log shows the added
            // headers.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Runs the request off the main thread and answers on it. show: whether the caller wants a
     * progress indicator; none is drawn here.
     */
    public static <T> Observable.Transformer<T, T> progress(boolean show) {
        // subscribeOn puts the request on the IO pool, and observeOn delivers onNext, onError and
        // onCompleted on the main thread, so a Callback may touch views.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Answer of a request: onSuccess with the reply, then onFinish, also after a failure. */
    public abstract static class Callback<T> extends Subscriber<T> {

        public abstract void onSuccess(T result);

        public void onFinish() {
        }

        @Override
        public void onNext(T t) {
            onSuccess(t);
        }

        @Override
        public void onCompleted() {
            onFinish();
        }

        @Override
        public void onError(Throwable e) {
            // The error is only logged. A stream ends with either onCompleted or onError, so
            // onFinish runs exactly once.
            LogUtil.e(String.valueOf(e));
            onFinish();
        }
    }
}
