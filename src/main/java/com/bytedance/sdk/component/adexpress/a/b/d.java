/*
 * Coordinates template updates for ad-express rendering on top of the c_2 store. A template record
 * handed in is processed on a background task. If the record lacks a version or tag and no
 * template is stored yet, full data is fetched as JSON from the record's URL. Each save stamps the
 * current time and then trims the store to its configured size, oldest first. After processing, a
 * resource-cache refresh runs when that cache is not ready or the content reports a newer version.
 */
package com.bytedance.sdk.component.adexpress.a.b;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.a.a.a_2;
import com.bytedance.sdk.component.adexpress.model.b_2;
import com.bytedance.sdk.component.executor.g;
import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class d {
    private AtomicBoolean b;
    private static volatile d a;

    private d() {
        this.b = new AtomicBoolean(false);
    }

    /**
     * Performs a blocking request through the client from a_2.a().c(). It returns null when there
     * is no client, no response, a failed response, an empty body or JSON that will not parse.
     */
    private JSONObject c(String url) {
        if (a_2.a().c() == null) {
            return null;
        }
        com.bytedance.sdk.component.e.b.b_2 request = a_2.a().c().g();
        request.a(url);
        com.bytedance.sdk.component.e.b_2 response = request.a();
        if (response == null) {
            return null;
        }
        try {
            if (response.f() && response.d() != null) {
                return new JSONObject(response.d());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Set<String> b(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        return c_2.a().b(templateId);
    }

    public static d a() {
        if (a == null) {
            synchronized (d.class) {
                if (a == null) {
                    a = new d();
                }
            }
        }
        return a;
    }

    // Once the store holds more entries than the limit, removes the oldest ones down to three quarters of it.
    private void b() {
        if (a_2.a().c() == null) {
            return;
        }
        // A missing or non-positive configured limit falls back to 100 entries.
        int limit = a_2.a().c().a();
        if (limit <= 0) {
            limit = 100;
        }
        List<b_2> list = c_2.a().b();
        if (list == null) {
            return;
        }
        if (!list.isEmpty() && limit < list.size()) {
            // A TreeMap keyed by timestamp iterates oldest first. Records with equal timestamps
            // collapse into one entry, the last one put.
            Map<Long, b_2> map = new TreeMap<>();
            for (b_2 item : list) {
                map.put(item.g(), item);
            }
            HashSet<String> keys = new HashSet<>();
            // Example: with a limit of 100 and 130 stored records, removeCount = (int)(130 - 75.0)
            // = 55, leaving 75.
            int removeCount = (int) (list.size() - limit * 0.75F);
            int removed = 0;
            for (Map.Entry<Long, b_2> entry : map.entrySet()) {
                // Uses continue rather than break, so the loop runs to the end but collects only
                // the first removeCount entries.
                if (entry == null || removed >= removeCount) {
                    continue;
                }
                removed++;
                entry.getKey().longValue();
                b_2 value = entry.getValue();
                if (value == null) {
                    continue;
                }
                keys.add(value.b());
            }
            a(keys);
            this.b.set(false);
            return;
        }
        // Reached when no trimming was needed; it logs the limit together with the current count.
        l.b(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + limit + StringDecryptor.decrypt("") + list.size());
    }

    public b_2 a(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        return c_2.a().a(templateId);
    }

    /**
     * Validates the record on the calling thread and then hands the work to the executor. An empty
     * configId falls back to the configured default, or to "" when there is no config.
     */
    public void a(com.bytedance.sdk.component.adexpress.a.c.c_2 record, String configId) {
        if (record == null) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        String templateId = record.a;
        String url = record.c;
        String version = record.b;
        String tag = record.d;
        String content = record.e;
        String defaultConfigId = a_2.a().c() != null ? a_2.a().c().h() : "";
        String finalConfigId = TextUtils.isEmpty(configId) ? defaultConfigId : configId;
        if (TextUtils.isEmpty(templateId)) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        com.bytedance.sdk.component.f.e.a(new g(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                d.this.a(templateId, url, version, tag, content, finalConfigId);
            }
        }, 10);
    }

    private void b(String configId, String templateId, String version, String url, String tag, String content) {
        b_2 item = new b_2()
                .a(configId)
                .b(templateId)
                .c(version)
                .d(url)
                .e(tag)
                .f(content)
                .a(Long.valueOf(System.currentTimeMillis()));
        c_2.a().a(item);
        b();
    }

    /**
     * Synchronized so that concurrent updates cannot interleave the existence check, the save and
     * the trim. A stored template is only overwritten when both tag and version are present. An
     * unknown template with either one missing is filled in from its URL instead.
     */
    private synchronized void a(String templateId, String url, String version, String tag, String content, String configId) {
        if (a(templateId) != null) {
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(version)) {
                return;
            }
            b(configId, templateId, version, url, tag, content);
        } else {
            if (TextUtils.isEmpty(tag)) {
                a(url, configId, templateId);
            } else if (TextUtils.isEmpty(version)) {
                a(url, configId, templateId);
            } else {
                b(configId, templateId, version, url, tag, content);
            }
        }
        boolean versionNewer = com.bytedance.sdk.component.adexpress.cache.ExpressCache.isVersionNewer(content);
        // Runs after every branch, including the ones that saved nothing, so a refresh can still
        // start when the resource cache is not ready.
        if (!com.bytedance.sdk.component.adexpress.cache.ResourceCache.isCacheReady() || versionNewer) {
            com.bytedance.sdk.component.adexpress.cache.ResourceCacheManager.getInstance().update(true);
        }
    }

    /**
     * Fetch-and-store path: nothing is saved unless the URL is non-empty and the JSON carries
     * non-empty version, content and tag fields.
     */
    private void a(String url, String configId, String templateId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject json = c(url);
        if (json == null) {
            return;
        }
        String version = json.optString(StringDecryptor.decrypt(""));
        String content = json.optString(StringDecryptor.decrypt(""));
        String tag = json.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(content) || TextUtils.isEmpty(tag)) {
            return;
        }
        b_2 item = new b_2().a(configId).b(templateId).c(version).d(url).e(tag).f(content).a(Long.valueOf(System.currentTimeMillis()));
        c_2.a().a(item);
        b();
        if (com.bytedance.sdk.component.adexpress.cache.ExpressCache.isVersionNewer(content)) {
            // Sets the same content again on the record, which has already been saved at this
            // point.
            item.f(content);
            com.bytedance.sdk.component.adexpress.cache.ResourceCacheManager.getInstance().update(true);
        }
    }

    /**
     * Any failure in the bulk delete is logged with its message instead of reaching the caller.
     */
    public void a(Set<String> keys) {
        try {
            c_2.a().a(keys);
        } catch (Throwable e) {
            l.b(StringDecryptor.decrypt(""), e.getMessage());
        }
    }
}
