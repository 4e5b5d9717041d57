/*
 * Checks value types of the warren package. It covers parsing AdMetadata from JSON text, equality
 * of AdRequest2 with and without metadata, and the ordering of a load queue. It also checks what
 * the banner entry points report when called without any prior setup.
 */
package com.vungle.warren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vungle.warren.error.a_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdValuesTest {
    @Test
    public void markupRequestsAndCacheFlagParse() {
        // Null input and malformed text both give null rather than an exception.
        assertNull(AdMetadata.parse(null));
        assertNull(AdMetadata.parse("{bad"));
        // Every hidden key is "": the tags array also gives the id.
        AdMetadata metadata = AdMetadata.parse("{\"\":[\"t1\"]}");
        assertArrayEquals(new String[]{"t1"}, metadata.getTags());
        assertEquals("t1", metadata.getId());
        // Requests with the same placement and metadata parsed from equal text compare equal, so
        // equality goes by content, not identity. A request without metadata differs from one with
        // it.
        assertEquals(new AdRequest2("p", metadata), new AdRequest2("p", AdMetadata.parse("{\"\":[\"t1\"]}")));
        assertNotEquals(new AdRequest2("p"), new AdRequest2("p", metadata));

        assertNull(j.a(null));
        assertNull(j.a("{}"));
        j flag = j.a("{\"\":{\"\":5}}");
        assertTrue(flag.d());
        assertEquals(5L, flag.c());

        h settings = new h(AdConfig.AdSize.VUNGLE_MREC);
        settings.d(true);
        h copy = new h(settings);
        assertSame(AdConfig.AdSize.VUNGLE_MREC, copy.a());
        assertEquals(1, copy.b());
        assertSame(AdConfig.AdSize.VUNGLE_DEFAULT, new h().a());
    }

    @Test
    public void loadQueueIsByPriorityThenFifo() {
        s queue = new s();
        // low is enqueued first but carries priority 5, while first and second share 1 and are
        // enqueued in that order.
        AdRequest2 low = new AdRequest2("low");
        AdRequest2 first = new AdRequest2("first");
        AdRequest2 second = new AdRequest2("second");
        queue.a(new s.b_2(new b_2.k(low, null, 0, 0, 0, 0, 5, false, 0)));
        queue.a(new s.b_2(new b_2.k(first, null, 0, 0, 0, 0, 1, false, 0)));
        queue.a(new s.b_2(new b_2.k(second, null, 0, 0, 0, 0, 1, false, 0)));
        // second is taken out by its request before the poll, so the poll that follows decides
        // only between first and low.
        assertSame(second, queue.c(second).c.a);
        assertSame(first, queue.b().c.a);
        assertEquals(1, queue.d().size());
        assertNull(queue.b());
    }

    @Test
    public void bannerApiWithoutSdkReportsNotInitialized() {
        List<Integer> codes = new ArrayList<>();
        // Both callbacks append error.a() to one list, so codes records each reported error in the
        // order reported.
        q loadCallback = (id, error) -> codes.add(error.a());
        t bannerCallback = (id, error) -> codes.add(error.a());
        g.h("placement", null, new f(AdConfig.AdSize.BANNER), loadCallback);
        assertNull(g.f("placement", null, new f(AdConfig.AdSize.BANNER), bannerCallback));
        assertTrue(!g.c("placement", AdConfig.AdSize.VUNGLE_DEFAULT));
        // Two entries mean one error from each callback-taking call; the boolean call adds none.
        assertEquals(List.of(9, 9), codes);
    }
}
