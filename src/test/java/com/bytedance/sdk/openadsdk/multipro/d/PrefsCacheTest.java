/*
 * Follows a value through the b_2 static methods: an int and a boolean are written, the key is
 * checked for presence, and all entries and typed string forms are read. One key is then removed
 * and the whole file is cleared.
 */
package com.bytedance.sdk.openadsdk.multipro.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsCacheTest {
    // b_2 is the SharedPreferences store (with a memory cache) behind the cross-process prefs provider.
    @Test
    public void valuesAreStoredReadRemovedAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        b_2.a(context, "sdk", "count", 5);
        b_2.a(context, "sdk", "on", true);
        assertTrue(b_2.a(context, "sdk", "count"));
        assertEquals(5, b_2.b(context, "sdk").get("count"));
        // A typed read returns the value as a string, and the caller names the type.
        assertEquals("5", b_2.a(context, "sdk", "count", "int"));
        assertEquals("true", b_2.a(context, "sdk", "on", "bool"));

        b_2.b(context, "sdk", "count");
        assertFalse(b_2.a(context, "sdk", "count"));
        // A removed key reads back as the text "null", not as a null reference.
        assertEquals("null", b_2.a(context, "sdk", "count", "int"));

        // Clearing by file name empties every entry in that file.
        b_2.a(context, "sdk");
        assertTrue(b_2.b(context, "sdk").isEmpty());
    }
}
