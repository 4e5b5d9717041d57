// Stand-in for AppLovin SDK internal HTTP request c_2 (not served): the request's URL, method, parameters, body and retry rules, made by a builder.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;

import java.util.Map;

public class c_2<T> {
    private String url;
    private String backupUrl;
    private String method;
    Map<String, String> parameters;
    Map<String, String> headers;
    private JSONObject body;
    private T emptyResponse;
    private int retriesLeft;
    private int attempt;
    int timeoutMillis;
    private int retryDelayMillis;
    private boolean exponentialRetries;
    private boolean retryOnAllErrors;
    private boolean encodingEnabled;
    boolean gzipBody;

    protected c_2(a<T> builder) {
        this.url = builder.url;
        this.backupUrl = builder.backupUrl;
        this.method = builder.method;
        this.parameters = builder.parameters;
        this.headers = builder.headers;
        this.body = builder.body;
        this.emptyResponse = builder.emptyResponse;
        this.retriesLeft = builder.retries;
        this.timeoutMillis = builder.timeoutMillis;
        this.retryDelayMillis = builder.retryDelayMillis;
        this.exponentialRetries = builder.exponentialRetries;
        this.retryOnAllErrors = builder.retryOnAllErrors;
        this.encodingEnabled = builder.encodingEnabled;
        this.gzipBody = builder.gzipBody;
    }

    public static <T> a_2<T> a(n sdk) {
        return new a_2<>(sdk);
    }

    public String a() {
        return url;
    }

    public void a(String url) {
        this.url = url;
    }

    public String b() {
        return method;
    }

    public void b(String method) {
        this.method = method;
    }

    public JSONObject e() {
        return body;
    }

    public String f() {
        return backupUrl;
    }

    public T g() {
        return emptyResponse;
    }

    public int h() {
        return retriesLeft;
    }

    public void a(int retriesLeft) {
        this.retriesLeft = retriesLeft;
        this.attempt++;
    }

    public int i() {
        return attempt;
    }

    public int k() {
        return retryDelayMillis;
    }

    public boolean l() {
        return exponentialRetries;
    }

    public boolean m() {
        return retryOnAllErrors;
    }

    public static class a<T> {
        protected final n sdk;
        String url;
        String backupUrl;
        String method;
        Map<String, String> parameters;
        Map<String, String> headers;
        JSONObject body;
        T emptyResponse;
        int retries;
        int timeoutMillis;
        int retryDelayMillis;
        boolean exponentialRetries;
        boolean retryOnAllErrors;
        boolean encodingEnabled;
        boolean gzipBody;

        public a(n sdk) {
            this.sdk = sdk;
        }

        public a<T> a(String url) {
            this.url = url;
            return this;
        }

        public a<T> c(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public a<T> b(String method) {
            this.method = method;
            return this;
        }

        public a<T> a(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public a<T> b(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public a<T> a(JSONObject body) {
            this.body = body;
            return this;
        }

        @SuppressWarnings("unchecked")
        public a<T> a(Object emptyResponse) {
            this.emptyResponse = (T) emptyResponse;
            return this;
        }

        public a<T> a(int retries) {
            this.retries = retries;
            return this;
        }

        public a<T> b(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public a<T> c(int retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        public a<T> a(boolean exponentialRetries) {
            this.exponentialRetries = exponentialRetries;
            return this;
        }

        public a<T> b(boolean retryOnAllErrors) {
            this.retryOnAllErrors = retryOnAllErrors;
            return this;
        }

        public a<T> c(boolean encodingEnabled) {
            this.encodingEnabled = encodingEnabled;
            return this;
        }

        public a<T> d(boolean gzipBody) {
            this.gzipBody = gzipBody;
            return this;
        }

        public c_2<T> a() {
            return new c_2<>(this);
        }
    }

    public static class a_2<T> extends a<T> {
        public a_2(n sdk) {
            super(sdk);
        }

        @Override
        public a_2<T> a(Object emptyResponse) {
            super.a(emptyResponse);
            return this;
        }

        @Override
        public a_2<T> a(int retries) {
            super.a(retries);
            return this;
        }

        @Override
        public a_2<T> b(int timeoutMillis) {
            super.b(timeoutMillis);
            return this;
        }

        @Override
        public a_2<T> c(int retryDelayMillis) {
            super.c(retryDelayMillis);
            return this;
        }

        @Override
        public a_2<T> a(boolean exponentialRetries) {
            super.a(exponentialRetries);
            return this;
        }

        @Override
        public a_2<T> b(boolean retryOnAllErrors) {
            super.b(retryOnAllErrors);
            return this;
        }

        @Override
        public a_2<T> c(boolean encodingEnabled) {
            super.c(encodingEnabled);
            return this;
        }

        @Override
        public a_2<T> d(boolean gzipBody) {
            super.d(gzipBody);
            return this;
        }
    }
}
