/*
 * Checks the shared failure object in zzfpn$zzc: its throwable is an instance of the anonymous
 * subclass and has an empty stack trace and an empty message. It also checks that the constructor
 * throws NullPointerException when given null.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZzfpnFailureTest {
    @Test
    public void sharedFailureHoldsAStacklessThrowable() {
        Throwable cause = zzfpn$zzc.zza.zzb;
        assertTrue(cause instanceof zzfpn$zzc$1);
        assertEquals(0, cause.getStackTrace().length);
        assertEquals("", cause.getMessage());
        try {
            // A null argument must fail at construction time, not later.
            new zzfpn$zzc(null);
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
        }
    }
}
