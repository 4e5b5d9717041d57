/*
 * Sends named events through a single background thread. a(String, Map) builds a map from the
 * event name, the provider's common parameters and the caller's values. It serializes that map
 * with the config's serializer and queues a Runnable that sends it. The Runnable picks the request
 * style by comparing the config's method string with two constants, and it logs the response code
 * when debug logging is on.
 */
package com.ironsource.a;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2
{
    private c_2 a;
    a_2 b;
    private d c;
    /**
     * A single-thread executor runs sends one at a time, in the order they were submitted.
     */
    private ExecutorService d;
    
    public b_2(final a_2 config, final c_2 paramsProvider) {
        // Both the config and its serializer must be non-null, and no field is assigned until both
        // checks pass.
        if (config != null) {
            final d serializer = config.d;
            if (serializer != null) {
                this.b = config;
                this.a = paramsProvider;
                this.c = serializer;
                this.d = Executors.newSingleThreadExecutor();
                return;
            }
            throw new InvalidParameterException(StringDecryptor.decrypt(""));
        }
        else {
            throw new InvalidParameterException(StringDecryptor.decrypt(""));
        }
    }
    
    private static void b(final Map<String, Object> m, final Map<String, Object> map) {
        try {
            // Exceptions are swallowed, so a null map is simply skipped. Later putAll calls
            // overwrite earlier entries that share a key.
            m.putAll(map);
        }
        catch (Exception ex) {}
    }
    
    void a(final String str) {
        if (this.b.e) {
            Log.d(StringDecryptor.decrypt(""), str);
        }
    }
    
    public final void a(final String str, final Map<String, Object> map) {
        // This log line is written before the enabled check, so disabled or empty events are still
        // logged when debug logging is on.
        this.a(String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), str, map.toString()));
        if (!this.b.b) {
            return;
        }
        if (str.isEmpty()) {
            return;
        }
        // Entries go in as event name, then provider parameters, then caller values. A caller key
        // equal to a provider key or the name key therefore wins.
        final Map<String, Object> m = new HashMap<String, Object>();
        m.put(StringDecryptor.decrypt(""), str);
        b(m, this.a.a());
        b(m, map);
        // Serialization runs on the calling thread, and only the network send runs on the
        // executor.
        this.d.submit(new a(this, this.c.a(m)));
    }

    static final class a implements Runnable
    {
        private String a;
        private b_2 b;

        a(final b_2 sender, final String payload) {
            this.b = sender;
            this.a = payload;
        }

        @Override
        public final void run() {
            try {
                // This default result is kept and logged when the method string matches neither
                // constant.
                com.ironsource.d.c_2 requestResult = new com.ironsource.d.c_2();
                // Each request gets its own copy of the configured headers.
                final ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>(this.b.b.f);
                if (StringDecryptor.decrypt("").equals(this.b.b.c)) {
                    requestResult = com.ironsource.d.b_2.a(this.b.b.a, this.a, list);
                }
                else if (StringDecryptor.decrypt("").equals(this.b.b.c)) {
                    final String url = this.b.b.a;
                    final String body = this.a;
                    // The payload is sent both as the encoded query and as the request body
                    final Uri uri = Uri.parse(url).buildUpon().encodedQuery(body).build();
                    // This builder is used only by the second method branch, and it receives the
                    // built URI, the body, a fixed string in c and the header list.
                    final com.ironsource.d.b_2.a_2.a_3 builder = new com.ironsource.d.b_2.a_2.a_3();
                    builder.b = uri.toString();
                    builder.d = body;
                    builder.c = StringDecryptor.decrypt("");
                    builder.a(list);
                    requestResult = com.ironsource.d.b_2.a(builder.a());
                }
                // The result is logged through the sender's a(), so it appears only when the debug
                // flag is set.
                this.b.a(new StringBuilder(StringDecryptor.decrypt("")).append(requestResult.a).toString());
            }
            catch (Exception ex) {
                // Failures are printed but not rethrown, so the executor thread stays available
                // for later tasks.
                ex.printStackTrace();
            }
        }
    }
}
