/*
 * Sends a body set through setJsonBody or setStringBody to url, either asynchronously through
 * enqueue with a DownloadListener2 or synchronously through execute. Both methods check that url
 * is non-empty and body is set before building, then apply the base headers and tag. They submit
 * through the inherited client and wrap the result in NetResponse with a flattened header map.
 * Unlike GetRequest, the URL goes to the builder as one string and is not split into parts. A body
 * setter must run before sending, and the last setter call wins.
 */
package com.bytedance.sdk.component.network.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.u;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.b.b.z;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.diagnostics.SdkLogger;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostRequest extends BaseRequest {

    /**
     * Stays null until a setter runs; both send methods treat null as an error.
     */
    z body = null;

    public PostRequest(v client) {
        super(client);
    }

    /**
     * A null JSONObject falls back to the decrypted default string rather than failing, so a body
     * is always created.
     */
    public void setJsonBody(JSONObject json) {
        String jsonStr = StringDecryptor.decrypt("");
        if (json != null) {
            jsonStr = json.toString();
        }

        body = z.a(u.a(StringDecryptor.decrypt("")), jsonStr);
    }

    /**
     * A null or empty string is replaced by the decrypted default, just as setJsonBody handles a
     * null object; both setters pass the same decrypted argument to u.a.
     */
    public void setStringBody(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            jsonStr = StringDecryptor.decrypt("");
        }

        body = z.a(u.a(StringDecryptor.decrypt("")), jsonStr);
    }

    public void enqueue(final DownloadListener2 listener) {
        try {
            y.a_2 requestBuilder = new y.a_2();

            // A missing url or body is reported through onFailure and the method returns before
            // anything is submitted; with a null listener these cases pass silently.
            if (TextUtils.isEmpty(this.url)) {
                if (listener != null) {
                    listener.onFailure(this, new IOException(StringDecryptor.decrypt("")));
                }
                return;
            } else {
                requestBuilder.a(this.url);
            }

            if (body == null) {
                if (listener != null) {
                    listener.onFailure(this, new IOException(StringDecryptor.decrypt("")));
                }

                return;
            }
            super.applyHeaders(requestBuilder);
            requestBuilder.a((Object) getTag());
            y request = requestBuilder.a(body).b();

            // Same callback shape as in GetRequest: an IOException goes to onFailure, a non-null
            // aa is converted and passed to onResponse, and a null aa notifies no one.
            client.a(request).a(new f() {
                @Override
                public void a(e call, IOException e) {
                    if (listener != null) {
                        listener.onFailure(PostRequest.this, e);
                    }
                }

                @Override
                public void a(e call, aa response) throws IOException {
                    if (listener != null) {
                        Map<String, String> map = new HashMap<>();
                        if (response == null) {
                            return;
                        } else {
                            r headers = response.g();
                            if (headers != null) {
                                // Indexed copy into a HashMap, so a repeated header name keeps
                                // only its last value.
                                for (int i = 0; i < headers.a(); i++) {
                                    map.put(headers.a(i), headers.b(i));
                                }
                            }

                            NetResponse resp = new NetResponse(response.d(), response.c(), response.e(), map, response.h().f(), response.l(), response.m());
                            listener.onResponse(PostRequest.this, resp);
                        }
                    }
                }
            });
        } catch (Throwable tr) {
            // Errors become an IOException carrying only the original message; the throwable
            // itself is not attached as a cause.
            tr.printStackTrace();
            if (listener != null) {
                listener.onFailure(this, new IOException(tr.getMessage()));
            }
        }
    }

    /**
     * Synchronous counterpart of enqueue. Failed url or body checks log and return null instead of
     * calling a listener, and thrown errors are printed and also give null.
     */
    public NetResponse execute() {
        try {
            y.a_2 requestBuilder = new y.a_2();

            if (TextUtils.isEmpty(this.url)) {
                SdkLogger.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return null;
            } else {
                requestBuilder.a(this.url);
            }

            if (body == null) {
                SdkLogger.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return null;
            }

            super.applyHeaders(requestBuilder);
            requestBuilder.a((Object) getTag());
            y request = requestBuilder.a(body).b();

            aa response = client.a(request).a();

            if (response != null) {
                Map<String, String> map = new HashMap<>();
                r headers = response.g();
                if (headers != null) {
                    for (int i = 0; i < headers.a(); i++) {
                        map.put(headers.a(i), headers.b(i));
                    }
                } else {
                    // Unlike GetRequest.execute, a response whose header object is null yields
                    // null instead of a NetResponse with an empty header map.
                    return null;
                }

                NetResponse resp = new NetResponse(response.d(), response.c(), response.e(), map, response.h().f(), response.l(), response.m());
                return resp;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        return null;
    }
}
