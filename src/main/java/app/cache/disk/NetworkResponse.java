/*
 * Adapts the object built in DefaultCaller into an HttpResponse. The constructor copies its header
 * pairs into the inherited list once, and later calls read the status and body from the stored
 * object on demand.
 */
package app.cache.disk;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.r;
import com.beldetec.vpn.StringDecryptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NetworkResponse extends HttpResponse {
    private aa response;

    public NetworkResponse(aa response, HttpRequest request) {
        this.response = response;
        headers = new ArrayList<>();
        if (response != null) {
            r headersTmp = response.g();
            if (headersTmp != null) {
                int size = headersTmp.a();
                // Headers are copied by index into name/value entries, which keeps their order and
                // any duplicates, so getHeader later returns the first of any repeated names.
                for (int i = 0; i < size; i++) {
                    headers.add(new ConfigFile.Entry(headersTmp.a(i), headersTmp.b(i)));
                }
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.c();
    }

    @Override
    public String getHeader(String headerName, String defaultValue) {
        // Falls back to defaultValue only when no entry with exactly that name exists.
        if (findHeader(headerName) != null) {
            return findHeader(headerName).value;
        }
        return defaultValue;
    }

    @Override
    public boolean isSuccessful() {
        // For example, 204 counts as success and 304 does not, since the range is 200 to 299
        // inclusive.
        return response.c() >= 200 && response.c() < 300;
    }

    @Override
    public List<ConfigFile.Entry> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBodyStream() {
        return response.h().c();
    }

    @Override
    public String getBodyString() {
        if (response == null || response.b() == null) {
            return StringDecryptor.decrypt("");
        } else {
            return response.b().toString();
        }
    }

    @Override
    public String getStatusText() {
        return lookupStatusText(response.c());
    }
}
