// Stand-in for NoHttp (com.yolanda.nohttp, not served): set up once with timeouts, cache, cookies
// and the OkHttp executor; makes the queues and the string, JSON, byte and download requests.
package com.yolanda.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.cache.DiskCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.tools.HeaderUtil;
import com.yolanda.nohttp.tools.IOUtils;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NoHttp {

    private NoHttp() {
    }

    /**
     * The context is ignored in this stub, whereas NoHttp keeps it as the application context for
     * later use.
     */
    public static void initialize(Context context, Config config) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(config.mConnectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.mReadTimeout, TimeUnit.MILLISECONDS);
        if (config.mCacheStore != null) client.cache(config.mCacheStore.cache());
        if (config.mCookieStore != null) client.cookieJar(config.mCookieStore);
        OkHttpNetworkExecutor.use(config.mExecutor != null ? config.mExecutor : OkHttpNetworkExecutor.current(),
                client.build());
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new RestRequest<String>(url, method) {
            @Override
            public String parseResponse(Headers headers, byte[] responseBody) {
                return text(headers, responseBody);
            }
        };
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new RestRequest<JSONObject>(url, method) {
            @Override
            public JSONObject parseResponse(Headers headers, byte[] responseBody) throws Throwable {
                return new JSONObject(text(headers, responseBody));
            }
        };
    }

    public static Request<byte[]> createByteArrayRequest(String url, RequestMethod method) {
        return new RestRequest<byte[]>(url, method) {
            @Override
            public byte[] parseResponse(Headers headers, byte[] responseBody) {
                return responseBody;
            }
        };
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod method, String fileFolder,
                                                        String fileName, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, method, fileFolder, fileName, isRange, isDeleteOld);
    }

    private static String text(Headers headers, byte[] body) {
        return IOUtils.toString(body, HeaderUtil.parseHeadValue(headers.getContentType(), "charset", ""));
    }

    public static class Config {

        int mConnectTimeout = 10_000;
        int mReadTimeout = 10_000;
        DiskCacheStore mCacheStore;
        DBCookieStore mCookieStore;
        OkHttpNetworkExecutor mExecutor;

        public Config setConnectTimeout(int millis) {
            mConnectTimeout = millis;
            return this;
        }

        public Config setReadTimeout(int millis) {
            mReadTimeout = millis;
            return this;
        }

        public Config setCacheStore(DiskCacheStore cacheStore) {
            mCacheStore = cacheStore;
            return this;
        }

        public Config setCookieStore(DBCookieStore cookieStore) {
            mCookieStore = cookieStore;
            return this;
        }

        public Config setNetworkExecutor(OkHttpNetworkExecutor executor) {
            mExecutor = executor;
            return this;
        }
    }
}
