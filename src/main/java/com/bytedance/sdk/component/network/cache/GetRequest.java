/*
 * Builds a request from url by merging the URL's own query parameters with those added through
 * addParam, then runs it asynchronously through enqueue with a DownloadListener2 or synchronously
 * through execute, which returns a NetResponse. Both paths take the same steps. They split the URL
 * with Uri into scheme, host, optional port and path, copy the query pairs into sb, apply the base
 * headers, attach client2 and the tag, and hand the built object to the inherited client. The
 * result is wrapped in NetResponse along with a flattened header map. queryParams lives as long as
 * the instance, so values parsed from the URL stay in it after a send.
 */
package com.bytedance.sdk.component.network.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.d;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.s;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.diagnostics.SdkLogger;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GetRequest extends BaseRequest {
    public GetRequest(v client) {
        super(client);
    }

    /**
     * client2 starts as NO_CACHE_CLIENT and no method in this class reassigns it, so
     * DEFAULT_CLIENT is not used here.
     */
    public final static d NO_CACHE_CLIENT = new d.a_2().a().c();
    public final static d DEFAULT_CLIENT = new d.a_2().c();
    private d client2 = NO_CACHE_CLIENT;
    /**
     * Both send methods read this map and neither clears it, so URL query values merged during one
     * call remain for later calls on the same instance.
     */
    private Map<String, String> queryParams = new HashMap<>();

    /**
     * A null key is logged and dropped, while a null value is stored and passed unchanged to sb.a
     * at build time; a repeated key overwrites the earlier value.
     */
    public void addParam(String key, String val) {
        if (key == null) {
            SdkLogger.logInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        queryParams.put(key, val);
    }

    public void enqueue(final DownloadListener2 listener) {
        try {
            y.a_2 requestBuilder = new y.a_2();

            s.a_2 sb = new s.a_2();
            // A null url makes Uri.parse throw, and the catch block then reports it to the
            // listener as an IOException.
            Uri uri = Uri.parse(this.url);

            sb.a(uri.getScheme());
            sb.d(uri.getHost());
            if (uri.getPort() != -1) {
                sb.a(uri.getPort());
            }
            String path = uri.getEncodedPath();
            if (!TextUtils.isEmpty(path)) {
                // When the encoded path begins with the decrypted prefix, its first character is
                // removed before sb.e receives the path.
                if (path.startsWith(StringDecryptor.decrypt(""))) {
                    path = path.substring(1);
                }
                sb.e(path);
            }

            // URL pairs are written after any addParam values, so on a shared name the URL's value
            // wins; for a name repeated in the URL, getQueryParameter yields only its first value.
            Set<String> queryNames = uri.getQueryParameterNames();
            if (queryNames != null && queryNames.size() > 0) {
                for (String name : queryNames) {
                    String query = uri.getQueryParameter(name);
                    queryParams.put(name, query);
                }
            }

            // The order follows HashMap iteration, not the order of insertion or of the URL.
            Set<Map.Entry<String, String>> set = queryParams.entrySet();
            for (Map.Entry<String, String> me : set) {
                String key = me.getKey();
                String val = me.getValue();
                sb.a(key, val);
            }

            // Headers and tag are read at this point, so later changes to headers do not reach
            // this request.
            super.applyHeaders(requestBuilder);
            requestBuilder.a(client2);
            requestBuilder.a((Object) getTag());
            y request = requestBuilder.a(sb.c()).a().b();

            // The callback has two a overloads. The one taking an IOException forwards it to
            // onFailure. The one taking aa converts the result and calls onResponse. With a null
            // listener both do nothing.
            client.a(request).a(new f() {
                @Override
                public void a(e call, IOException e) {
                    if (listener != null) {
                        listener.onFailure(GetRequest.this, e);
                    }
                }

                @Override
                public void a(e call, aa response) throws IOException {
                    if (listener != null) {
                        Map<String, String> map = new HashMap<>();
                        // A null response returns without calling either onResponse or onFailure,
                        // so the listener hears nothing in that case.
                        if (response == null) {
                            return;
                        } else {
                            r headers = response.g();
                            if (headers != null) {
                                // Headers are copied by index into a HashMap, so for a repeated
                                // header name only the last value survives.
                                for (int i = 0; i < headers.a(); i++) {
                                    map.put(headers.a(i), headers.b(i));
                                }
                            }

                            NetResponse resp = new NetResponse(response.d(), response.c(), response.e(), map, response.h().f(), response.l(), response.m());
                            listener.onResponse(GetRequest.this, resp);
                        }
                    }
                }
            });
        } catch (Throwable tr) {
            // Any throwable raised while building or submitting reaches the listener as an
            // IOException that carries only the original message.
            tr.printStackTrace();

            if (listener != null) {
                listener.onFailure(GetRequest.this, new IOException(tr.getMessage()));
            }
        }
    }

    /**
     * Builds the request the same way as enqueue, but calls a() on the object returned by
     * client.a(request) instead of registering a callback. It returns null both when that result
     * is null and when anything throws (the stack trace is printed), so a caller cannot tell the
     * two apart.
     */
    public NetResponse execute() {
        try {
            y.a_2 requestBuilder = new y.a_2();

            s.a_2 sb = new s.a_2();
            Uri uri = Uri.parse(this.url);

            sb.a(uri.getScheme());
            sb.d(uri.getHost());
            if (uri.getPort() != -1) {
                sb.a(uri.getPort());
            }
            String path = uri.getEncodedPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith(StringDecryptor.decrypt(""))) {
                    path = path.substring(1);
                }
                sb.e(path);
            }

            Set<String> queryNames = uri.getQueryParameterNames();
            if (queryNames != null && queryNames.size() > 0) {
                for (String name : queryNames) {
                    String query = uri.getQueryParameter(name);
                    queryParams.put(name, query);
                }
            }

            Set<Map.Entry<String, String>> set = queryParams.entrySet();
            for (Map.Entry<String, String> me : set) {
                String key = me.getKey();
                String val = me.getValue();
                sb.a(key, val);
            }

            super.applyHeaders(requestBuilder);
            requestBuilder.a(client2);
            requestBuilder.a((Object) getTag());
            y request = requestBuilder.a(sb.c()).a().b();

            aa response = client.a(request).a();

            if (response != null) {
                Map<String, String> map = new HashMap<>();
                r headers = response.g();
                if (headers != null) {
                    for (int i = 0; i < headers.a(); i++) {
                        map.put(headers.a(i), headers.b(i));
                    }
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
