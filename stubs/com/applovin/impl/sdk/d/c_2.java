// Stand-in for AppLovin SDK internal ad statistics store c_2 (not served): keeps per-ad timing and count values in memory.
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final n sdk;
    private final Map<Long, Map<b_2, Long>> stats = new HashMap<>();

    public c_2(n sdk) {
        this.sdk = sdk;
    }

    public a_2 a(AppLovinAdBase ad) {
        return new a_2(ad != null ? ad.getAdIdNumber() : -1L);
    }

    public synchronized Map<b_2, Long> a(long adId) {
        Map<b_2, Long> values = stats.get(adId);
        return values != null ? new HashMap<>(values) : new HashMap<b_2, Long>();
    }

    public class a_2 {
        private final long adId;
        private final Map<b_2, Long> pending = new HashMap<>();

        a_2(long adId) {
            this.adId = adId;
        }

        public a_2 a(b_2 key) {
            Long current = pending.get(key);
            pending.put(key, current != null ? current + 1 : 1L);
            return this;
        }

        public a_2 a(b_2 key, long value) {
            pending.put(key, value);
            return this;
        }

        public void a() {
            synchronized (c_2.this) {
                Map<b_2, Long> values = stats.get(adId);
                if (values == null) {
                    values = new HashMap<>();
                    stats.put(adId, values);
                }
                values.putAll(pending);
            }
        }
    }
}
