// Stand-in for NoHttp's DBCookieStore (com.yolanda.nohttp, not served): keeps the cookies that the
// server sets, while the app runs, and sends them back to the same host.
package com.yolanda.nohttp.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieJar {

    private final List<Cookie> mCookies = new ArrayList<>();

    /**
     * The context is ignored and the cookies never reach the disk. NoHttp's DBCookieStore keeps
     * them in a database.
     */
    public DBCookieStore(Context context) {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) it.remove();
            }
            mCookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) it.remove();
            else if (cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }
}
