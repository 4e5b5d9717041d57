/*
 * Implements Caller by copying the request's headers and URL into a builder chain, passing the
 * built object to the client taken from AppContext, and wrapping what comes back in a
 * NetworkResponse tied to the original request. Any Throwable along the way is printed and turned
 * into a null return, so callers must check for null rather than rely only on an IOException.
 */
package app.cache.disk;

import android.text.TextUtils;

import app.core.AppContext;
import app.util.helper.Logger2;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.Map;

public class DefaultCaller implements Caller {
    /**
     * Set once in the constructor, so every execute call on one instance goes through the same
     * client.
     */
    private v client = null;

    public DefaultCaller() {
        client = AppContext.getHttpClient();
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {
        y.a_2 builder = new y.a_2();
        try {
            Map<String, String> headers = request.headers;
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    // Entries with a null or empty key are skipped, while a null value is sent as
                    // an empty string rather than dropping that header.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    } else {
                        String value = entry.getValue();
                        if (value == null) {
                            value = "";
                        }
                        builder.b(key, value);
                    }
                }
            }
            y re = builder.a(request.url).a().b();
            aa response = client.a(re).a();
            Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), response.c());
            HttpResponse httpResponse = new NetworkResponse(response, request);
            return httpResponse;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
