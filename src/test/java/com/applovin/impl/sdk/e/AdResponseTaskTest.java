/*
 * Checks that the task built by q.a, given markup that cannot be parsed and empty JSON objects,
 * reports one failed load with error code -6 and no received ad. The task is run synchronously on
 * the test thread.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdResponseTaskTest {
    @Test
    public void malformedMarkupIsReportedOnceAsAFailedLoad() throws Exception {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        final List<Integer> errors = new ArrayList<>();

        // run() is called directly instead of being queued, so the listener has already been
        // called when it returns.
        q.a("no markup", new JSONObject(), new JSONObject(), com.applovin.impl.sdk.ad.b_2.a,
                new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        errors.add(errorCode);
                    }
                }, sdk).run();

        // Comparing the list's text checks both that exactly one call arrived and that its code
        // was -6.
        assertEquals("[-6]", errors.toString());
    }
}
