// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: a response body.
package com.bytedance.sdk.component.b.b;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class ab implements java.io.Closeable {
    private final ResponseBody body;

    ab(ResponseBody body) {
        this.body = body;
    }

    @Override
    public void close() {
        body.close();
    }

    public long b() {
        return body.contentLength();
    }

    public InputStream c() {
        return body.byteStream();
    }

    public byte[] e() throws IOException {
        return body.bytes();
    }

    public String f() throws IOException {
        return body.string();
    }
}
