/*
 * Checks the tracker that j.a builds from a q node with an offset attribute and URL text. The test
 * expects the URL and the raw offset to be kept, a percent offset to fire from that percent of
 * progress on, and a node with a blank URL to yield null.
 */
package com.applovin.impl.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VastTrackerTest {
    @Test
    public void aTrackerWithPercentOffsetFiresFromThatPercentOn() {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        // the attribute names are hidden (""): the offset attribute is read under ""
        q node = new q("Tracking", Collections.singletonMap("", " 25% "), null);
        node.d("https://tracker.example/progress");

        j tracker = j.a(node, null, sdk);

        assertEquals("https://tracker.example/progress", tracker.b());
        assertEquals(" 25% ", tracker.a());
        // For a 25% offset, 24 is below the threshold and 25 reaches it; 3600 with 0 percent shows
        // that the first argument alone does not satisfy a percent offset.
        assertFalse(tracker.a(0L, 24));
        assertTrue(tracker.a(0L, 25));
        assertFalse(tracker.a(3600L, 0));
    }

    @Test
    public void aTrackerWithoutUrlIsNotMade() {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");
        q node = new q("Tracking", Collections.singletonMap("", "start"), null);
        // A URL made only of spaces counts as blank.
        node.d("   ");

        assertNull(j.a(node, null, sdk));
    }
}
