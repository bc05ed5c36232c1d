// Part of the stand-in for Kalle: the settings every request shares, here the headers it carries.
package com.yanzhenjie.kalle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KalleConfig {
    private final Map<String, String> mHeaders;

    private KalleConfig(Builder builder) {
        mHeaders = new LinkedHashMap<>(builder.mHeaders);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public static final class Builder {
        private final Map<String, String> mHeaders = new LinkedHashMap<>();

        public Builder addHeader(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
