/*
 * Abstract base for a task that requests ads for the zone in a. run() builds query or body
 * parameters, sends one request through the queue in b.S(), and routes the answer. A 200 response
 * gets two timing values from d added and goes to b(JSONObject), which applies settings and queues
 * the subclass's follow-up task. Any other code, a failure callback or a thrown error goes to
 * a(int). Subclasses also supply the two strings passed to the builder's a and c calls.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class g extends a_2 {

    protected final com.applovin.impl.sdk.ad.d a;

    private final com.applovin.impl.sdk.network.j c;

    public g(com.applovin.impl.sdk.ad.d zone, com.applovin.impl.sdk.network.j requestParams, String taskName, com.applovin.impl.sdk.n core) {
        super(taskName, core);
        this.a = zone;
        this.c = requestParams;
    }

    protected abstract a_2 a(JSONObject response);

    /**
     * Starts with the zone's a() value and adds the labels of c() and d() when they are non-null.
     * It then copies the request params as strings, so a request param replaces a zone entry that
     * has the same key.
     */
    protected Map<String, String> a() {
        Map<String, String> params = new HashMap<>(4);

        params.put(StringDecryptor.decrypt(""), a.a());

        if (a.c() != null) {
            params.put(StringDecryptor.decrypt(""), a.c().getLabel());
        }

        if (a.d() != null) {
            params.put(StringDecryptor.decrypt(""), a.d().getLabel());
        }

        if (c != null) {
            params.putAll(BundleUtils.toStringMap(c.a()));
        }

        return params;
    }

    protected void b(JSONObject response) {
        com.applovin.impl.sdk.utils.h.d(response, b);
        com.applovin.impl.sdk.utils.h.c(response, b);
        com.applovin.impl.sdk.utils.h.e(response, b);

        com.applovin.impl.sdk.ad.d.a(response);

        // The follow-up task comes from the subclass and is queued only after the settings from
        // the same response are applied.
        b.S().a(a(response));
    }

    protected abstract String b();

    protected abstract String c();

    protected void a(int statusCode) {
        if (com.applovin.impl.sdk.w.a()) {
            d(StringDecryptor.decrypt("") + a + StringDecryptor.decrypt("") + statusCode);
        }

        // Only -800 is counted in stat f.h. Other codes, including the 0 used for thrown errors,
        // are only logged.
        if (statusCode == -800) {
            com.applovin.impl.sdk.d.g statsManager = b.T();
            statsManager.a(com.applovin.impl.sdk.d.f.h);
        }
    }

    // Resets the stat once the configured number of minutes has passed since the stored timestamp
    private void a(com.applovin.impl.sdk.d.g statsManager) {
        com.applovin.impl.sdk.d.f S = com.applovin.impl.sdk.d.f.c;

        long lastTimestamp = statsManager.b(S);
        long now = System.currentTimeMillis();

        // Example: with setting dl at 5, the window is 300000 ms. A stored timestamp older than
        // that is replaced by now, and stat f.d is passed to c().
        if (now - lastTimestamp > TimeUnit.MINUTES.toMillis(b.a(com.applovin.impl.sdk.c.b_2.dl).intValue())) {
            statsManager.b(S, now);
            statsManager.c(com.applovin.impl.sdk.d.f.d);
        }
    }

    /**
     * Holds the same zone entries as a() but without the request params. run() sends them as the
     * builder's second map.
     */
    private Map<String, String> i() {
        Map<String, String> baseParams = new HashMap<>(3);

        baseParams.put(StringDecryptor.decrypt(""), a.a());

        if (a.c() != null) {
            baseParams.put(StringDecryptor.decrypt(""), a.c().getLabel());
        }

        if (a.d() != null) {
            baseParams.put(StringDecryptor.decrypt(""), a.d().getLabel());
        }

        return baseParams;
    }

    protected com.applovin.impl.sdk.ad.b_2 h() {
        return a.e() ? com.applovin.impl.sdk.ad.b_2.b : com.applovin.impl.sdk.ad.b_2.c;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt("") + a);
        }

        if (b.a(com.applovin.impl.sdk.c.b_2.dG).booleanValue() && Utils.isVPNConnected() && com.applovin.impl.sdk.w.a()) {
            a(StringDecryptor.decrypt(""));
        }

        com.applovin.impl.sdk.d.g statsManager = b.T();
        statsManager.a(com.applovin.impl.sdk.d.f.a);

        com.applovin.impl.sdk.d.f S = com.applovin.impl.sdk.d.f.c;
        // A stored 0 is treated as unset, so the first request starts the window that
        // a(statsManager) later checks.
        if (statsManager.b(S) == 0L) {
            statsManager.b(S, System.currentTimeMillis());
        }

        try {
            // The custom body is taken and cleared, so it goes out with this request only.
            JSONObject customPostBody = b.u().getAndResetCustomPostBody();

            String after_key;
            Map<String, String> queryParams;

            // With dg on, the parameters travel in a JSON body merged with any custom body, and
            // the query carries only a fresh UUID plus b.z() unless eq is on. With dg off, the
            // parameters become the query, and any custom body is sent as it is.
            if (b.a(com.applovin.impl.sdk.c.b_2.dg).booleanValue()) {
                after_key = StringDecryptor.decrypt("");

                Map<String, Object> connection = b.V().a(a(), false, true);

                JSONObject requestBody = new JSONObject(connection);

                queryParams = new HashMap<>();
                queryParams.put(StringDecryptor.decrypt(""), UUID.randomUUID().toString());

                if (!b.a(com.applovin.impl.sdk.c.b_2.eq).booleanValue()) {
                    queryParams.put(StringDecryptor.decrypt(""), b.z());
                }

                if (customPostBody != null) {
                    JsonUtils.putAll(requestBody, customPostBody);
                }

                customPostBody = requestBody;
            } else {
                after_key = StringDecryptor.decrypt("");
                Map<String, String> stringifiedParams = Utils.stringifyObjectMap(b.V().a(a(), false, false));

                if (customPostBody != null) {
                    after_key = StringDecryptor.decrypt("");
                } else {
                    customPostBody = null;
                }

                queryParams = stringifiedParams;
            }

            if (Utils.isDspDemoApp(f())) {
                queryParams.putAll(b.u().getAndResetCustomQueryParams());
            }

            Map<String, String> connectionParams = new HashMap<>();
            connectionParams.putAll(i());

            a(statsManager);

            com.applovin.impl.sdk.network.c_2.a_2 httpRequestBuilder = ((com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(b)
                    .a(b())
                    .c(c())
                    .a(queryParams)
                    .b(after_key)
                    .b(connectionParams))
                    .a((Object) new JSONObject())
                    .a(b.a(com.applovin.impl.sdk.c.b_2.cU).intValue())
                    .a(b.a(com.applovin.impl.sdk.c.b_2.cV).booleanValue())
                    .b(b.a(com.applovin.impl.sdk.c.b_2.cW).booleanValue())
                    .b(b.a(com.applovin.impl.sdk.c.b_2.cT).intValue());

            // In the dg branch customPostBody is never null here, so a body is always attached.
            if (customPostBody != null) {
                httpRequestBuilder.a(customPostBody);
                httpRequestBuilder.d(b.a(com.applovin.impl.sdk.c.b_2.ey).booleanValue());
            }

            com.applovin.impl.sdk.network.c_2 request = httpRequestBuilder.a();

            t<JSONObject> request_after_key = new t<JSONObject>(request, b) {
                @Override
                public void a(int responseCode, String error, JSONObject body) {
                    g.this.a(responseCode);
                }

                @Override
                public void a(JSONObject response, int responseCode) {
                    // A success callback with any code other than 200 is handled as a failure.
                    if (responseCode == 200) {
                        JsonUtils.putLong(response, StringDecryptor.decrypt(""), d.a());
                        JsonUtils.putLong(response, StringDecryptor.decrypt(""), d.b());

                        g.this.b(response);
                    } else {
                        g.this.a(responseCode);
                    }
                }
            };

            request_after_key.a(com.applovin.impl.sdk.c.b_2.aS);
            request_after_key.b(com.applovin.impl.sdk.c.b_2.aT);

            b.S().a(request_after_key);

        } catch (Throwable t) {
            if (com.applovin.impl.sdk.w.a()) {
                this.a(StringDecryptor.decrypt("") + a, t);
            }

            a(0);
        }
    }
}
