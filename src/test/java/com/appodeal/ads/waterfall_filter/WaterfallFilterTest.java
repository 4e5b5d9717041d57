/*
 * Builds a `WaterfallFilter` over two line items stored under an empty-string key and feeds it a
 * `k0` whose `N0()` list holds one `u` with id "true" and result `i1.a`. After `filter.a(sink)`,
 * `b()` holds four items, with the first line item at both index 0 and index 2. `a()` is empty,
 * and the first item has gained a boolean `true` under the empty key, so the filter writes into
 * the JSON objects it is given.
 */
package com.appodeal.ads.waterfall_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appodeal.ads.i1;
import com.appodeal.ads.k0;
import com.appodeal.ads.u;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterfallFilterTest {
    @Test
    public void hiddenKeysPutEveryLineItemTwiceIntoPrimary() throws Exception {
        JSONObject first = new JSONObject().put("id", "a");
        JSONObject second = new JSONObject().put("id", "b");
        // Both line items sit under the empty-string key; no other key exists in the waterfall.
        JSONObject waterfall = new JSONObject().put("", new JSONArray().put(first).put(second));
        WaterfallFilter filter = new WaterfallFilter(waterfall, null);

        k0 sink = new k0();
        // The only entry in the sink's list; its id is the string "true".
        sink.N0().add(new u() {
            @Override
            public String getId() {
                return "true";
            }

            @Override
            public i1 getRequestResult() {
                return i1.a;
            }
        });
        filter.a(sink);

        // Primary and secondary are read under the same key, and every item is marked primary.
        assertEquals(4, filter.b().size());
        // `assertSame` checks identity: the same objects are added twice in one order, giving [a,
        // b, a, b].
        assertSame(first, filter.b().get(0));
        assertSame(first, filter.b().get(2));
        assertTrue(filter.a().isEmpty());
        // The flag is written into the caller's own line item object, not into a copy.
        assertTrue(first.getBoolean(""));
    }
}
