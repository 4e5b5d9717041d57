// Stand-in for the ad SDK's short-named base request (not served): the same request as network.cache.BaseRequest, under the names its download subclass uses.
package com.bytedance.sdk.component.e.b;

import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.network.cache.BaseRequest;

public abstract class c_2 extends BaseRequest {
    protected v c;
    protected String f;

    public c_2(v client) {
        super(client);
        this.c = client;
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        this.f = url;
    }

    public void a(String url) {
        setUrl(url);
    }

    public String b() {
        return getTag();
    }

    public void b(String key, String value) {
        addHeader(key, value);
    }

    protected void a(y.a_2 requestBuilder) {
        applyHeaders(requestBuilder);
    }
}
