/*
 * Checks that two ads without a slot id hash and compare equal, so a HashSet keeps one of them,
 * while an ad with a slot id set becomes a separate entry.
 */
package com.bytedance.sdk.openadsdk.core.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class AdMaterialTest {
    @Test
    public void adWithoutSlotIdGoesIntoAHashSet() {
        Set<l> ads = new HashSet<>();
        ads.add(new l());
        assertTrue(ads.contains(new l()));
        l withSlot = new l();
        withSlot.l("901");
        ads.add(withSlot);
        assertEquals(2, ads.size());
    }
}
