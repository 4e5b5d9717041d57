/*
 * Exercises accessors of q under Robolectric, with the context set through a_2.a and cleared after
 * each test. The first test compares the accessors' results with Build, the default time zone and
 * the display density. The second expects both lookups to report an error, one with a null context
 * and one with the application, and polls for N() to turn true after the second callback.
 */
package com.adcolony.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {
    @After
    public void clearContext() {
        // Clearing the context stops the application set in one test from leaking into the next,
        // whose first checks rely on having none.
        a_2.a((android.content.Context) null);
    }

    @Test
    public void accessorsReadTheDevice() {
        q info = new q();
        // G() is expected to give 2 before a context is set and 0 afterwards.
        assertEquals(2, info.G());
        assertEquals(0, info.D());
        a_2.a(RuntimeEnvironment.getApplication());
        assertEquals(Build.MANUFACTURER, info.C());
        assertEquals(Build.MODEL, info.F());
        assertEquals(Build.VERSION.RELEASE, info.H());
        assertEquals(TimeZone.getDefault().getID(), info.L());
        // A delta of 0 demands the exact float density.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, info.s(), 0f);
        assertEquals(0, info.G());
        assertFalse(info.r());
        // The os.arch property name is hidden (""), so the device JSON cannot be built.
        try {
            // d() is expected to throw IllegalArgumentException; reaching the next line fails the
            // test.
            info.d();
            throw new AssertionError("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void advertisingIdFailsWithoutContextOrPlayServices() throws Exception {
        q info = new q();
        AtomicReference<Object> result = new AtomicReference<>();
        // The count is 2 because the callback is expected to fire once for each of the two
        // lookups.
        CountDownLatch latch = new CountDownLatch(2);
        y<String> callback = new y<String>() {
            @Override
            public void a(String id) {
                result.set(id);
                latch.countDown();
            }

            @Override
            public void a(Throwable error) {
                result.set(error);
                latch.countDown();
            }
        };
        // With a null context the error arrives before b returns, so O() and the result can be
        // checked at once.
        info.b(null, callback);
        assertTrue(info.O());
        assertTrue(result.get() instanceof Throwable);

        info.a(RuntimeEnvironment.getApplication(), callback);
        // The second lookup answers on another thread; the latch waits up to 10 s for its
        // callback.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertTrue(result.get() instanceof Throwable);
        // Readiness is set right after the callback, on the worker thread.
        for (int i = 0; i < 100 && !info.N(); i++) {
            Thread.sleep(10);
        }
        assertTrue(info.N());
        // After the failed lookup, f() is expected to give an empty string.
        assertEquals("", info.f());
    }
}
