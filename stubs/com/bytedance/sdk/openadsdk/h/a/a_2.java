// Stand-in for the ByteDance open ad SDK internal type h.a.a_2 (not served): a log record that gives its JSON.
package com.bytedance.sdk.openadsdk.h.a;

public interface a_2 {
    org.json.JSONObject a();
}
