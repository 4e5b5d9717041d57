// Stand-in for the ad SDK's template table under its readable name (not served): the first commit's a.b.c_2 under the names ResourceCache calls.
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.model.b_2;

public class ExpressCacheStore {
    private static final ExpressCacheStore INSTANCE = new ExpressCacheStore();

    public static ExpressCacheStore getInstance() {
        return INSTANCE;
    }

    public static String getTableName() {
        return com.bytedance.sdk.component.adexpress.a.b.c_2.c();
    }

    public void save(CacheItem item) {
        if (item instanceof b_2) {
            com.bytedance.sdk.component.adexpress.a.b.c_2.a().a((b_2) item);
        }
    }
}
