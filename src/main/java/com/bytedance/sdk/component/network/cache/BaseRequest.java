/*
 * Holds the state that the request subclasses share: a client passed in at construction, a tag
 * seeded with a random UUID, a header map, a URL and an untyped params map. Subclasses fill these
 * fields through the setters, then call applyHeaders while they build a request in enqueue or
 * execute, so headers must be added before a send to take part in it.
 */
package com.bytedance.sdk.component.network.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class BaseRequest {
    protected v client = null;
    protected String tag = null;
    protected final Map<String, String> headers = new HashMap<>();
    protected String url = null;
    private Map<String, Object> params;

    public BaseRequest(v client) {
        this.client = client;
       // A fresh random UUID gives each instance its own tag unless setTag replaces it; the
       // subclasses attach this tag to every request they build.
       setTag(UUID.randomUUID().toString());
    }

    /**
     * Copies each header with a non-empty key onto the builder and sends a null value as an empty
     * string; entries with null or empty keys are skipped, and a null builder makes the call a
     * no-op.
     */
    protected void applyHeaders(y.a_2 requestBuilder) {
        if (requestBuilder == null) {
            return;
        }

        if (headers.size() > 0) {
            Set<Map.Entry<String, String>> set = headers.entrySet();
            for (Map.Entry<String, String> me : set) {
                String key = me.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String val = me.getValue();
                if (val == null) {
                    val = "";
                }

                requestBuilder.b(key, val);
            }
        }
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Stored in a HashMap, so a repeated key replaces the earlier value, and a null key is kept
     * but later skipped by applyHeaders.
     */
    public void addHeader(String key, String val) {
        this.headers.put(key, val);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
