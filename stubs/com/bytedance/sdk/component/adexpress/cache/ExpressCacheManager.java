// Stand-in for the ad SDK's template cache under its readable name (not served): the first commit's a.b.d under the names ResourceCache calls.
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.model.CacheRecord;

import java.util.Set;

public class ExpressCacheManager {
    private static final ExpressCacheManager INSTANCE = new ExpressCacheManager();

    public static ExpressCacheManager getInstance() {
        return INSTANCE;
    }

    public CacheItem getTemplate(String templateId) {
        return com.bytedance.sdk.component.adexpress.a.b.d.a().a(templateId);
    }

    public void cacheTemplate(CacheRecord record, String configId) {
        com.bytedance.sdk.component.adexpress.a.b.d.a().a(record, configId);
    }

    public Set<String> queryKeys(String templateId) {
        return com.bytedance.sdk.component.adexpress.a.b.d.a().b(templateId);
    }
}
