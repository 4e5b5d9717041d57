// Stand-in for the ad SDK's collection helper (not served).
package com.bytedance.sdk.component.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
