// Stand-in for the media proxy's caller factory (not served): hands out a DefaultCaller (OkHttp through AppContext).
package app.cache.disk;

public class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory instance() {
        return INSTANCE;
    }

    public Caller caller() {
        return new DefaultCaller();
    }
}
