// Stand-in for the ad SDK's short-named HTTP response under a second package name (not served): the same response as http.b_2.
package com.bytedance.sdk.component.e;

import java.util.Map;

public class b_2 extends com.bytedance.sdk.component.http.b_2 {
    public b_2(boolean success, int code, String message, Map<String, String> headers, String body, long sentAt, long receivedAt) {
        super(success, code, message, headers, body, sentAt, receivedAt);
    }
}
