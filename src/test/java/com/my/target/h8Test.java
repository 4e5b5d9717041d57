package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class h8Test {
    @Test
    public void streamsAreCachedAndOnlyTheNewestAreKept() {
        // Resetting the static h8.c before h8.a runs keeps this test from depending on state left
        // by an earlier one.
        h8.c = null;
        h8 cache = h8.a(RuntimeEnvironment.getApplication());
        assertNotNull(cache);

        // Caches input streams as files through h8 and looks them up by key, then writes twelve
        // more to check how many files the folder keeps.
        File file = cache.a(new ByteArrayInputStream("abc".getBytes()), "https://example.com/a.png");
        assertTrue(file.exists());
        // All three bytes of abc are written to the file.
        assertEquals(3, file.length());
        assertEquals(file.getAbsolutePath(), cache.b("https://example.com/a.png"));
        // A key that was never written gives null, not a path.
        assertNull(cache.b("https://example.com/missing.png"));

        for (int i = 0; i < 12; i++) {
            cache.a(new ByteArrayInputStream(new byte[]{1}), "key" + i);
        }
        // each write first trims the folder to the 10 newest files
        assertEquals(11, cache.d.listFiles().length);
    }
}
