/*
 * Looks up an address for the origin of the base URL on a background task and attaches it to
 * requests. The constructor copies the origin and HTTP provider from t0 once. a(Context) starts
 * the lookup at most once, and the private a() publishes its outcome into the AtomicReference and
 * notifies waiters. a(RequestBuilder, Context) waits briefly for that outcome and sets the address
 * only when it is neither null nor g.a.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;

import java.net.Inet4Address;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class v {

    // origin of the base url
    final String b;
    final MyTrackerConfig.OkHttpClientProvider c;
    // resolved address, also used as a lock
    final AtomicReference<byte[]> a = new AtomicReference<>();
    boolean started = false;

    public v(final t0 settings) {
        this.b = a(settings.k());
        this.c = settings.j();
    }

    static String a(final String baseUrl) {
        try {
            final URL url = new URL(baseUrl);
            return url.getProtocol() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + url.getAuthority();
        } catch (Throwable tr) {
            s0.a(StringDecryptor.decrypt(""), tr);
            return null;
        }
    }

    private void a() {
        s0.a(StringDecryptor.decrypt(""));
        // Starting from g.a means every early return or exception still publishes g.a instead of
        // leaving the reference null.
        byte[] address = g.a;
        try {
            final s.b_2<String> response = s.a(c).a(b);
            if (!response.b()) {
                s0.a(StringDecryptor.decrypt(""));
                return;
            }

            final String responseString = response.a();
            if (TextUtils.isEmpty(responseString)) {
                s0.a(StringDecryptor.decrypt(""));
                return;
            }

            final String addressString = new JSONObject(responseString)
                    .optString(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(addressString)) {
                s0.a(StringDecryptor.decrypt(""));
                return;
            }
            s0.a(StringDecryptor.decrypt("") + addressString);
            address = Inet4Address.getByName(addressString).getAddress();
        } catch (Throwable tr) {
            s0.b(StringDecryptor.decrypt(""), tr);
        } finally {
            // Setting the value before notify inside the lock lets a woken waiter read it straight
            // away.
            synchronized (a) {
                a.set(address);
                a.notify();
            }
        }
    }

    /**
     * An empty or null origin publishes g.a at once, so waiters never block for a lookup that will
     * not run.
     */
    public void a(Context context) {
        if (started) return;
        started = true;
        if (TextUtils.isEmpty(b)) {
            s0.a(StringDecryptor.decrypt(""));
            a.set(g.a);
            return;
        }
        TaskExecutor.runInBackground(() -> a()); // may be slow. depend on network.
        started = true;
    }

    /**
     * Reads once; if nothing is published yet it waits up to 1000 ms and reads again, and an
     * interrupt is swallowed.
     */
    public void a(RequestBuilder p, Context context) {
        byte[] address = a.get();
        try {
            if (address == null) {
                s0.a(StringDecryptor.decrypt(""));
                synchronized (a) {
                    a.wait(1000);
                }
                s0.a(StringDecryptor.decrypt(""));
                address = a.get();
            }
        } catch (Throwable ignored) {
            s0.a(StringDecryptor.decrypt(""));
        }

        if (address == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        // This is a reference comparison, so only the g.a array itself counts as no address.
        if (address == g.a) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        p.setIpAddress(address);
    }

    public void b(Context context) {
    }
}
