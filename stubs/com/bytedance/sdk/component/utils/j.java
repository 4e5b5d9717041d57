// Stand-in for the ad SDK's short-named collection helper (not served): a() tells a collection is empty, b() that it has items.
package com.bytedance.sdk.component.utils;

import java.util.Collection;

public class j {
    public static boolean a(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static boolean b(Collection<?> collection) {
        return !CollectionUtils.isEmpty(collection);
    }
}
