/*
 * Checks the quartile math for a video position, and checks that OM measurement objects are not
 * built from missing data.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OmSourceProcessorTest {
    @Test
    public void quartilesFollowThePosition() {
        // A zero duration or a negative position yields -1 instead of a quartile.
        assertEquals(-1, OmSessionFactory.calculateQuartile(1f, 0f));
        assertEquals(-1, OmSessionFactory.calculateQuartile(-1f, 10f));
        assertEquals(0, OmSessionFactory.calculateQuartile(0f, 10f));
        // The quartile is the number of quarters reached: 2.5 of 10 is exactly one quarter, giving
        // 1; 9.9 is still below the end, giving 3; only 10 of 10 gives 4.
        assertEquals(1, OmSessionFactory.calculateQuartile(2.5f, 10f));
        assertEquals(2, OmSessionFactory.calculateQuartile(5f, 10f));
        assertEquals(3, OmSessionFactory.calculateQuartile(9.9f, 10f));
        assertEquals(4, OmSessionFactory.calculateQuartile(10f, 10f));
    }

    @Test
    public void withoutOmDataOrScriptsNothingIsMeasured() {
        // With null data in the third argument, create returns null instead of a processor.
        assertNull(OmSourceProcessor.create(new TimedAd(), 3, null, RuntimeEnvironment.getApplication()));
        // A null list of verification points gives null, while a list holding one empty point
        // gives an empty list.
        assertNull(OmSourceProcessor.createVerificationResources(null));
        // a verification point without a URL gives no script resource
        assertTrue(OmSourceProcessor.createVerificationResources(
                Collections.singletonList(new TrackingPoint())).isEmpty());
    }
}
