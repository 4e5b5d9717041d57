package com.applovin.impl.mediation.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.applovin.impl.sdk.n;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalCollectionTest {
    @Test
    public void theDefaultProvidersAnswerOnceAndTheirErrorsAreReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        n sdk = new n(app, "sdk-key");
        final List<JSONArray> answers = new ArrayList<>();

        // no signal providers are stored, so the built-in default list (two providers) is used
        new b_2(MaxAdFormat.INTERSTITIAL, new HashMap<String, Object>(), app, sdk, new b_2.a_2() {
            @Override
            public void a(JSONArray signals) {
                answers.add(signals);
            }
        }).run();

        assertEquals(1, answers.size());
        assertEquals(2, answers.get(0).length());
        // every field name is hidden (""), so each entry keeps only the last one put: the signal data,
        // which holds the provider's error (no adapter answers here)
        for (int i = 0; i < 2; i++) {
            JSONObject entry = answers.get(0).getJSONObject(i);
            assertEquals(1, entry.length());
            assertTrue(entry.getJSONObject("").getString("").length() > 0);
        }
    }
}
