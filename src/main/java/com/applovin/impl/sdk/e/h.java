/*
 * Builds and sends one request whose body gathers SDK, device, connection and setting values, and
 * delivers at most one JSONObject to the listener. Three paths can deliver: the success callback,
 * the failure callback (which substitutes an empty object for a null body), and a timeout task
 * queued 250 ms after the cZ setting. a(JSONObject) calls the listener under lock d and then
 * clears it, so the first path wins and the others do nothing. A static flag lets the security
 * provider install run at most once per process.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.security.ProviderInstaller;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class h extends com.applovin.impl.sdk.e.a_2 {

    /**
     * The request type from the constructor, sent as one field of the body.
     */
    private final int c;
    private a_2 e;
    private final Object d = new Object();

    /**
     * Shared by all instances. compareAndSet flips it only once, so a failed install is not
     * retried by later tasks.
     */
    private static final AtomicBoolean a = new AtomicBoolean();

    public h(int requestType, com.applovin.impl.sdk.n core, a_2 listener) {
        super(StringDecryptor.decrypt(""), core, true);
        this.c = requestType;
        this.e = listener;
    }

    /**
     * The listener runs while the lock is held, so a slow listener also delays the timeout check
     * in b_2.
     */
    private void a(JSONObject result) {
        synchronized (this.d) {
            final a_2 currentListener = e;
            if (currentListener != null) {
                currentListener.a(result);
                // Clearing the field after the call makes every later delivery a no-op. If the
                // listener throws, the field stays set and a later path can still deliver.
                e = null;
            }
        }
    }

    private String c() {
        return com.applovin.impl.sdk.utils.h.a(b.a(com.applovin.impl.sdk.c.b_2.aQ), StringDecryptor.decrypt(""), d());
    }

    private String h() {
        return com.applovin.impl.sdk.utils.h.a(b.a(com.applovin.impl.sdk.c.b_2.aR), StringDecryptor.decrypt(""), d());
    }

    /**
     * Adds a fresh random UUID on each call and adds b.z() unless setting eq is on. Each of the
     * three k values is added as "true" or "false", and only when it is non-null.
     */
    protected Map<String, String> a() {
        Map<String, String> query_params = new HashMap<>();
        query_params.put(StringDecryptor.decrypt(""), UUID.randomUUID().toString());

        if (!b.a(com.applovin.impl.sdk.c.b_2.eq).booleanValue()) {
            query_params.put(StringDecryptor.decrypt(""), b.z());
        }

        Boolean merged = com.applovin.impl.sdk.k.b().a(f());
        if (merged != null) {
            query_params.put(StringDecryptor.decrypt(""), merged.toString());
        }

        Boolean lowercase = com.applovin.impl.sdk.k.a().a(f());
        if (lowercase != null) {
            query_params.put(StringDecryptor.decrypt(""), lowercase.toString());
        }

        Boolean sanitized = com.applovin.impl.sdk.k.c().a(f());
        if (sanitized != null) {
            query_params.put(StringDecryptor.decrypt(""), sanitized.toString());
        }

        return query_params;
    }

    /**
     * Fields are added in order. A JSONException stops filling at that point, and the partly
     * filled body is still returned.
     */
    protected JSONObject b() {
        JSONObject requestBody = new JSONObject();

        try {
            requestBody.put(StringDecryptor.decrypt(""), AppLovinSdk.VERSION);
            requestBody.put(StringDecryptor.decrypt(""), b.e());
            requestBody.put(StringDecryptor.decrypt(""),c);
            requestBody.put(StringDecryptor.decrypt(""),b.a(com.applovin.impl.sdk.c.b_2.ae));

            String str = Utils.getUserEngagementSdkVersion();
            if(StringUtils.isValidString(str)) {
                requestBody.put(StringDecryptor.decrypt(""), str);
            }

            if(b.P())requestBody.put(StringDecryptor.decrypt(""), true);
            if(!b.Q())requestBody.put(StringDecryptor.decrypt(""), true);

            str = b.a(com.applovin.impl.sdk.c.b_2.dA);
            if(StringUtils.isValidString(str))
            {
                requestBody.put(StringDecryptor.decrypt(""), str);
            }

            str = b.t();
            if(StringUtils.isValidString(str))
            {
                requestBody.put(StringDecryptor.decrypt(""), str);
            }

            requestBody.put(StringDecryptor.decrypt(""), com.applovin.impl.mediation.c.c_2.a(b));

            // JSONObject.put with a null value removes the key, so device or connection values
            // missing from these maps leave their fields out of the body.
            Map<String, Object> deviceProperties = b.V().h();
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            List<String> initializationAdUnitIds = b.p().getInitializationAdUnitIds();
            if (initializationAdUnitIds != null && initializationAdUnitIds.size() > 0) {
                // Blank ids are removed before joining, and the size passed to implode is taken
                // after that removal.
                initializationAdUnitIds = CollectionUtils.removeTrimmedEmptyStrings(initializationAdUnitIds);
                requestBody.put(StringDecryptor.decrypt(""), CollectionUtils.implode(initializationAdUnitIds, initializationAdUnitIds.size()));
            }
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), deviceProperties.get(StringDecryptor.decrypt("")));


            Map<String, Object> connectionProperties = b.V().b();
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));
            requestBody.put(StringDecryptor.decrypt(""), connectionProperties.get(StringDecryptor.decrypt("")));

            if(b.a(com.applovin.impl.sdk.c.b_2.dJ).booleanValue())requestBody.put(StringDecryptor.decrypt(""), b.ad().b());

            final com.applovin.impl.sdk.p.a_2 dataCenterProvider = b.V().k();
            // Field a of the provider is always sent. Field b is sent only when dy is on and b
            // holds a valid string.
            requestBody.put(StringDecryptor.decrypt(""), dataCenterProvider.a);

            if(b.a(com.applovin.impl.sdk.c.b_2.dy).booleanValue() && StringUtils.isValidString(dataCenterProvider.b))
            {
                requestBody.put(StringDecryptor.decrypt(""), dataCenterProvider.b);
            }

            com.applovin.impl.sdk.p.b_2 vendor = b.V().l();

            // Both vendor fields are sent together, and only when dr is on and a vendor exists.
            if(b.a(com.applovin.impl.sdk.c.b_2.dr).booleanValue() && vendor != null)
            {
                requestBody.put(StringDecryptor.decrypt(""), vendor.a);
                requestBody.put(StringDecryptor.decrypt(""), vendor.b);
            }

            str = b.q().getName();
            if(StringUtils.isValidString(str))
            {
                // The name is URI-encoded before it goes into the body.
                requestBody.put(StringDecryptor.decrypt(""), StringUtils.encodeUriString(str, b));
            }


            if(b.a(com.applovin.impl.sdk.c.b_2.du).booleanValue())requestBody.put(StringDecryptor.decrypt(""), b.n());
            if(b.a(com.applovin.impl.sdk.c.b_2.dw).booleanValue())requestBody.put(StringDecryptor.decrypt(""), b.o());

            if(b.J().a())requestBody.put(StringDecryptor.decrypt(""), true);
            str = b.J().c();
            if(StringUtils.isValidString(str))
            {
                requestBody.put(StringDecryptor.decrypt(""), str);
            }


            JSONObject extraInfo = new JSONObject(b.p().getExtraParameters());
            requestBody.put(StringDecryptor.decrypt(""), extraInfo);

        } catch (JSONException exception) {
            if (com.applovin.impl.sdk.w.a()) {
                a(StringDecryptor.decrypt(""), exception);
            }
        }

        return requestBody;
    }


    @Override
    public void run() {
        // The setting is checked first, so the flag is not consumed while eQ is off. A later task
        // can still install the provider once the setting is on.
        if (b.a(com.applovin.impl.sdk.c.b_2.eQ).booleanValue()
                && a.compareAndSet(false, true)) {
            try {
                // Updating the security provider
                ProviderInstaller.installIfNeeded(b.L());
            } catch (Throwable throwable) {
                if (com.applovin.impl.sdk.w.a()) {
                    a(StringDecryptor.decrypt(""), throwable);
                }
            }
        }

        final Map<String, String> requestParams = a();
        final JSONObject postBody = b();

        // Example: with cZ at 10000, that value goes to the builder's b call and the timeout task
        // is scheduled at 10250 ms. The same setting drives both.
        final com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(b)
                .a(c())
                .c(h())
                .a(requestParams)
                .a(postBody)
                .d(b.a(com.applovin.impl.sdk.c.b_2.ew).booleanValue())
                .b(StringDecryptor.decrypt("")))
                .a((Object) new JSONObject())
                .a(b.a(com.applovin.impl.sdk.c.b_2.da).intValue())
                .c(b.a(com.applovin.impl.sdk.c.b_2.dd).intValue())
                .b(b.a(com.applovin.impl.sdk.c.b_2.cZ).intValue())
                .a();

        // Schedule a timeout 250 ms past the request timeout
        b.S().a(new b_2(b), n.a_2.b,
                b.a(com.applovin.impl.sdk.c.b_2.cZ).intValue() + 250L);

        // Make a network request
        final t<JSONObject> requestTask = new t<JSONObject>(request, b, g()) {
            @Override
            public void a(int statusCode, String unused, JSONObject response) {
                if (com.applovin.impl.sdk.w.a()) {
                    d(StringDecryptor.decrypt("") + statusCode);
                }

                // A failure without a body still delivers an empty object, so the listener never
                // receives null from this path.
                final JSONObject nonNullResponse = response == null ? new JSONObject() : response;
                h.this.a(nonNullResponse);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                h.this.a(response);
            }
        };

        // aQ and aR are the same two settings that c() and h() read to build the request's two
        // address strings.
        requestTask.a(com.applovin.impl.sdk.c.b_2.aQ);
        requestTask.b(com.applovin.impl.sdk.c.b_2.aR);

        // Queued after the timeout task, so if the network path never calls back, the timeout
        // still delivers an empty object.
        b.S().a(requestTask);
    }

    public interface a_2 {

        void a(JSONObject jsonObject);
    }

    /**
     * Timeout task: if nothing has been delivered when it runs, it logs and delivers an empty
     * JSONObject.
     */
    private class b_2 extends com.applovin.impl.sdk.e.a_2 {

        public b_2(com.applovin.impl.sdk.n core) {
            super(StringDecryptor.decrypt(""), core, true);
        }

        @Override
        public void run() {
            // Holding d makes the check and the delivery one step, so a response cannot arrive
            // between them. The nested a(JSONObject) re-enters the same monitor, which Java
            // allows.
            synchronized (h.this.d) {
                if (h.this.e != null) {
                    if (com.applovin.impl.sdk.w.a()) {
                        d(StringDecryptor.decrypt(""));
                    }
                    h.this.a(new JSONObject());
                }
            }
        }
    }
}
