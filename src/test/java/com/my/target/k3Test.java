/*
 * Builds event JSON strings with k3's chained setters and parses them with org.json to check which
 * values remain.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class k3Test {
    @Test
    public void eventFieldsShareTheHiddenKey() throws Exception {
        // every field is put under the hidden key "": the last one written stays
        JSONObject bare = new JSONObject(k3.a("event").a());
        assertEquals(1, bare.length());
        assertEquals("event", bare.getString(""));

        // Each setter returns the builder so the calls chain, and the final a() gives the text
        // parsed here.
        JSONObject full = new JSONObject(k3.a("event").d("user").a(3).b("format").c("slot").a());
        assertEquals("slot", full.getString(""));
    }
}
