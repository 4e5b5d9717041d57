// Stand-in for the ByteDance open ad SDK internal type h.a.b_2 (not served): builds a log record (kind, code, JSON content); the record gives the content as JSON.
package com.bytedance.sdk.openadsdk.h.a;

import org.json.JSONObject;

public class b_2 {
    private String type;
    private int code;

    public static b_2 b() {
        return new b_2();
    }

    public b_2 a(String type) {
        this.type = type;
        return this;
    }

    public b_2 a(int code) {
        this.code = code;
        return this;
    }

    public a_2 b(final String content) {
        return new a_2() {
            @Override
            public JSONObject a() {
                try {
                    return new JSONObject(content);
                } catch (Throwable e) {
                    return new JSONObject();
                }
            }
        };
    }
}
