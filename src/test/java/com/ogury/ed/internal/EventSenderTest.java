/*
 * Feeds one ActionEvent, one LoadEvent and one SessionEvent through EventSender.dispatch and
 * checks which AdService method each reaches and with what body. A FakeService logs each call as
 * its kind plus URL and keeps the body. The lists are read by index right after dispatching, so
 * the expectations assume dispatch calls the service synchronously and in the order given.
 */
package com.ogury.ed.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import io.presage.common.AdConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventSenderTest {
    /**
     * Only the three async methods record. The synchronous ones return null or do nothing, so a
     * call to them would not show up in calls.
     */
    private static final class FakeService implements AdService {
        final List<String> calls = new ArrayList<>();
        final List<Object> bodies = new ArrayList<>();

        private AsyncCall record(String call, Object body, String url) {
            calls.add(call + " " + url);
            bodies.add(body);
            // Each recorded call returns an AsyncCall built from a no-op lambda, so dispatch
            // always receives a non-null call object without any network work.
            return AsyncCall.Companion.create(() -> Unit.INSTANCE);
        }

        @Override
        public AsyncCall fetchAsync(String body, String url) {
            return record("fetch", body, url);
        }

        @Override
        public AsyncCall postEvent(JSONObject payload, String url) {
            return record("event", payload, url);
        }

        @Override
        public AsyncCall postAsync(JSONObject payload, String url) {
            return record("post", payload, url);
        }

        @Override
        public NetworkResponse requestAdById(String url) {
            return null;
        }

        @Override
        public NetworkResponse loadAd(AdRequestConfig config, AdConfig adConfig, String requestId, AppMetadata appMetadata) {
            return null;
        }

        @Override
        public void clearAd(String url) {
        }

        @Override
        public NetworkResponse requestFromJson(JSONObject json) {
            return null;
        }
    }

    @Test
    public void eachEventKindGoesToItsRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FakeService service = new FakeService();
        EventSender sender = new EventSender(service, new PayloadFactory(context), context, (byte) 0);
        // The Ad carries the load URL and the session URL that the second and third assertions
        // expect as targets.
        Ad ad = new Ad("ad-1", "unit-1", "interstitial", new AdUnit("u"), "http://127.0.0.1/load", "http://127.0.0.1/session");

        sender.dispatch(new ActionEvent("click", "http://127.0.0.1/action"));
        sender.dispatch(new LoadEvent("loaded", ad));
        sender.dispatch(new SessionEvent(ad, "show", "1", null, "extra"));

        // Action events are expected at fetchAsync with the event's own URL, load events at
        // postAsync with the ad's load URL, and session events at postEvent with the ad's session
        // URL.
        assertEquals("fetch http://127.0.0.1/action", service.calls.get(0));
        assertEquals("post http://127.0.0.1/load", service.calls.get(1));
        assertEquals("event http://127.0.0.1/session", service.calls.get(2));
        // The action body is the name between two hidden (empty) strings.
        assertEquals("click", service.bodies.get(0));
        // Hidden keys are all "": each payload keeps only its last value (the app version, the extra).
        assertEquals("1.0", ((JSONObject) service.bodies.get(1)).getJSONObject("").getString(""));
        assertEquals("extra", ((JSONObject) service.bodies.get(2)).getJSONObject("").getString(""));
    }
}
