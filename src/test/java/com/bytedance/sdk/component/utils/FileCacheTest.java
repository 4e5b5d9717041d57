/*
 * Checks a tpl directory under the Robolectric app's cache dir and a string-keyed DiskCache. The
 * first test expects the directory to exist, its two files to be listed oldest first with their
 * bytes readable, and the whole tree, a nested subdirectory included, to be gone at the end. The
 * second stores and reads bytes by key and expects a null key to be refused.
 */
package com.bytedance.sdk.component.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.cache.disk.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCacheTest {
    @Test
    public void cacheDirsAreCreatedListedByAgeAndDeletedRecursively() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = f.a(context, false, "tpl");
        assertTrue(dir.isDirectory());
        // The expected path is a directory named tpl directly under the app's cache dir.
        assertEquals(new File(context.getCacheDir(), "tpl"), dir);

        File older = new File(dir, "older");
        File newer = new File(dir, "newer");
        try (FileOutputStream out = new FileOutputStream(older)) {
            out.write(new byte[] {1, 2, 3});
        }
        newer.createNewFile();
        // The timestamps are set explicitly, 1,000,000,000 and 2,000,000,000 ms since the epoch,
        // so the order does not depend on how fast the files were created.
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(2_000_000_000L);
        List<File> byAge = f.a(dir);
        assertEquals(older, byAge.get(0));
        assertEquals(newer, byAge.get(1));
        assertArrayEquals(new byte[] {1, 2, 3}, f.d(older));

        // An empty subdirectory makes the deletion check cover nested entries, not only plain
        // files.
        new File(dir, "sub").mkdirs();
        f.c(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void diskCacheStoresBytesByKey() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dc");
        DiskCache cache = new DiskCache(dir, 1024 * 1024, null);
        // An unknown key gives null before anything is stored.
        assertNull(cache.getBytes("k1"));
        assertTrue(cache.put("k1", new byte[] {7, 8}));
        assertArrayEquals(new byte[] {7, 8}, cache.getBytes("k1"));
        // get returns the same bytes as getBytes, typed as Object and cast back here.
        assertArrayEquals(new byte[] {7, 8}, (byte[]) cache.get("k1"));
        // A null key is refused with false rather than an exception.
        assertFalse(cache.put(null, new byte[] {1}));
    }
}
