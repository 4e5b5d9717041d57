// Stand-in for the ad SDK's image result builder (not served): wraps the value, headers and cache flag handed to the listener.
package com.bytedance.sdk.component.imageload.core;

import java.util.Map;

public class ResultFactory {
    public Result create(LoadRequest request, Object value, Map<String, String> headers, boolean fromCache) {
        return new Result(request.getUrl(), value, headers, fromCache);
    }

    public static class Result {
        private final String url;
        private final Object value;
        private final Map<String, String> headers;
        private final boolean fromCache;

        Result(String url, Object value, Map<String, String> headers, boolean fromCache) {
            this.url = url;
            this.value = value;
            this.headers = headers;
            this.fromCache = fromCache;
        }

        public String getUrl() {
            return url;
        }

        public Object getValue() {
            return value;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public boolean isFromCache() {
            return fromCache;
        }
    }
}
