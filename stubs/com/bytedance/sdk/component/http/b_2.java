// Stand-in for the ad SDK's short-named HTTP response (not served): the same record as NetResponse; a(file) attaches the downloaded file, d() the body, f() whether it succeeded.
package com.bytedance.sdk.component.http;

import java.io.File;
import java.util.Map;

public class b_2 extends NetResponse {
    public b_2(boolean success, int code, String message, Map<String, String> headers, String body, long sentAt, long receivedAt) {
        super(success, code, message, headers, body, sentAt, receivedAt);
    }

    public void a(File file) {
        setFile(file);
    }

    public Map<String, String> c() {
        return getHeaders();
    }

    public String d() {
        return getBody();
    }

    public boolean f() {
        return isSuccess();
    }
}
