/*
 * Checks that CacheStore keeps entries keyed by name and a type number. An entry put for type 0
 * reads back with its length and validator, is not seen under type 1, and is gone after removeKeys
 * for that type.
 */
package app.cache.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheStoreTest {
    @Test
    public void entriesAreKeptPerTypeUntilRemoved() {
        CacheStore store = CacheStore.getInstance(RuntimeEnvironment.getApplication());
        // The arguments give the name "clip", the validator "\"v1\"", a length of 5000, type 0 and
        // "{}", matching the reads below.
        store.put(new CacheEntry("clip", "\"v1\"", 5000, 0, "{}"));

        CacheEntry entry = store.get("clip", 0);
        assertEquals(5000, entry.length);
        assertEquals("\"v1\"", entry.validator);
        // type 1 keeps its own entries; the database half has hidden ("") SQL and answers nothing
        assertNull(store.get("clip", 1));

        // removeKeys takes a set, so several names can be dropped for one type in one call.
        store.removeKeys(Collections.singleton("clip"), 0);
        assertNull(store.get("clip", 0));
    }
}
