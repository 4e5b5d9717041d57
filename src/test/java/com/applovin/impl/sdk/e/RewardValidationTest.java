/*
 * Runs task `z` for an ad built from empty JSON and checks how a reward validation that cannot be
 * sent is reported. The listener records which of its four callbacks fires, so a stray "verified"
 * or "rejected" would show up in the list. After a bounded wait the test expects a single "failed
 * -900". It also expects `aE()` on the ad to be non-null with an empty `a()`.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardValidationTest {
    @Test
    public void aFailedValidationRequestIsReportedWithItsCodeAndKeptOnTheAd() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        sdk.a(true);
        // The ad is built from two empty JSON objects, so none of its settings carry values.
        com.applovin.impl.sdk.ad.a_2 ad = new com.applovin.impl.sdk.ad.a_2(new JSONObject(), new JSONObject(),
                com.applovin.impl.sdk.ad.b_2.a, sdk);
        // Copy-on-write, because the listener is called from the task manager's thread while the
        // test thread polls.
        final List<String> calls = new CopyOnWriteArrayList<>();

        new z(ad, new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                calls.add("verified");
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                calls.add("overQuota");
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                calls.add("rejected");
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                calls.add("failed " + responseCode);
            }
        }, sdk).run();

        // the request runs on the task manager's thread; the endpoint's base URL setting and its (hidden) path are
        // empty, so the HTTP task refuses the URL (-900)
        long until = System.currentTimeMillis() + 5000;
        while (calls.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10);

        // Exactly one callback is expected; a second call of any kind would lengthen the list and
        // fail the assertion.
        assertEquals("[failed -900]", calls.toString());
        // Checks that the failed outcome is still attached to the ad after the callback, with an
        // empty `a()`.
        assertTrue(ad.aE() != null && ad.aE().a().isEmpty());
    }
}
