/*
 * Checks the per-campaign store `a_2` against the Robolectric application context. A campaign has
 * no data until `a(context, json)` writes it; after that `b` reports it and `a(context)` reads it
 * back. Static `b` writes a batch of id-to-JSON-string entries, and static `e` returns them as one
 * object. `c` and `d` are then used to show which entries survive the clean-up.
 */
package com.appodeal.ads.utils.campaign_frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignFrequencyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesReadsAndDropsCampaignData() throws Exception {
        a_2 campaign = new a_2("c1");
        // A fresh campaign id starts with no stored data.
        assertFalse(campaign.b(context));
        campaign.a(context, new JSONObject().put("shown", 2));
        assertTrue(campaign.b(context));
        // The stored object comes back with its field intact, e.g. "shown" is 2.
        assertEquals(2, campaign.a(context).getInt("shown"));

        // Values are JSON strings, not objects; "c3" holds an empty object string.
        a_2.b(context, new JSONObject().put("c2", "{\"shown\":1}").put("c3", "{}"));
        JSONObject all = a_2.e(context);
        assertEquals(2, all.length());
        // `e` parses each string, so "c2" can be read back as a JSONObject.
        assertEquals(1, all.getJSONObject("c2").getInt("shown"));

        // Only recent Long values survive the 72 h clean-up; the JSON strings are dropped.
        new a_2("c4").c(context);
        a_2.d(context);
        assertFalse(new a_2("c2").b(context));
        assertTrue(new a_2("c4").b(context));
        // `e` now reports nothing, even though "c4" still answers `b` with true, so the entry
        // written by `c` is not among what `e` returns.
        assertEquals(0, a_2.e(context).length());
    }
}
