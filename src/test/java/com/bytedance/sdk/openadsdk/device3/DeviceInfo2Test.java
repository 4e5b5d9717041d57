/*
 * Checks that DeviceInfo2.getSystemProperty runs a separate shell read for each property name and
 * does not reuse a value stored from an earlier read. A shadow gives AppContext an application
 * context, which the store of reads needs. The private method is then called by reflection with
 * shell commands whose output is known.
 */
package com.bytedance.sdk.openadsdk.device3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = DeviceInfo2Test.WithAppContext.class,
        instrumentedPackages = "com.bytedance.sdk.openadsdk.core")
public class DeviceInfo2Test {
    // Gives the store of shell reads an app context.
    @Implements(className = "com.bytedance.sdk.openadsdk.core.AppContext", isInAndroidSdk = false)
    public static class WithAppContext {
        @Implementation
        protected static Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    @Test
    public void eachPropertyGetsItsOwnShellReadAfterOneIsStored() throws Exception {
        Method read = DeviceInfo2.class.getDeclaredMethod("getSystemProperty", String.class);
        // Two different names are read in a row; if the first stored value were returned for any
        // name, the second call would yield A instead of B.
        read.setAccessible(true);
        // The property command is the (here plain) prefix plus the name, so "echo X" reads X.
        assertEquals("A", read.invoke(null, "echo A"));
        assertEquals("B", read.invoke(null, "echo B"));
    }
}
