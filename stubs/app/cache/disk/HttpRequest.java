// Stand-in for the media proxy's upstream request (not served): URL, flags (4 = headers only), request headers.
package app.cache.disk;

import java.util.Map;

public class HttpRequest {
    public String url;
    public int flags;
    public Map<String, String> headers;

    public HttpRequest() {
    }

    @Override
    public String toString() {
        return "HttpRequest{url=" + url + ", flags=" + flags + ", headers=" + headers + "}";
    }
}
