/*
 * Checks DiskCache, a size-limited file cache over one folder. Existing files are indexed on a
 * pool thread, a file held with acquire survives the trim, and once the size is over the limit, a
 * trim scheduled on the main looper deletes the least recently used files and reports them to
 * listeners. The second test calls getFile from four threads at once, then walks the private
 * access-ordered map to confirm that no entry was lost or linked twice.
 */
package app.cache.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiskCacheTest {
    @Test
    public void overTheLimitTheOldestUnpinnedFilesAreEvicted() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lru");
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            File f = new File(dir, "k" + i);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Four files of 100 bytes each, 400 bytes in total.
                out.write(new byte[100]);
            }
            // Ascending times make k0 the oldest and k3 the newest, which sets the starting access
            // order.
            f.setLastModified(1_000_000_000L + i * 1000L);
        }
        DiskCache cache = new DiskCache(dir);
        Set<String> added = ConcurrentHashMap.newKeySet();
        Set<String> evicted = ConcurrentHashMap.newKeySet();
        cache.addListener(new DiskCache.CacheListener() {
            @Override
            public void onEntryAdded(String key) {
                added.add(key);
            }

            @Override
            public void onEntriesEvicted(Set<String> keys) {
                evicted.addAll(keys);
            }
        });
        // the folder is read on a pool thread
        await(() -> cache.peekFile("k3") != null);
        cache.acquire("k0");
        // Trace: 400 bytes against a limit of 250 starts a trim down to 125. k0 is pinned, so k1,
        // k2 and k3 go in age order, leaving 100 bytes.
        cache.setMaxSize(250);

        // the trim runs 10 s after the last change, then cuts to half the limit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !new File(dir, "k3").exists());
        assertEquals(Set.of("k1", "k2", "k3"), evicted);
        assertTrue(new File(dir, "k0").exists());

        // For an unknown key, getFile returns the file's path inside the folder and announces the
        // key to the listeners as added.
        assertEquals(new File(dir, "fresh"), cache.getFile("fresh"));
        assertEquals(Set.of("fresh"), added);
    }

    @Test
    public void filesAskedForFromSeveralThreadsKeepTheEntryOrderWhole() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared");
        dir.mkdirs();
        DiskCache cache = new DiskCache(dir);
        for (int i = 0; i < 8; i++) {
            cache.getFile("k" + i);
        }
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Each thread starts at a different key, so the threads touch the map in different
            // orders.
            final int first = t;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 100_000; i++) {
                    // Each call moves a key to the newest end of the access order, so 400,000
                    // reorders race on one map.
                    cache.getFile("k" + (i + first) % 8);
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        // the trim walks the access order: every entry must still be on it, once
        Field field = DiskCache.class.getDeclaredField("lruEntries");
        field.setAccessible(true);
        int walked = 0;
        for (Object key : ((Map<?, ?>) field.get(cache)).keySet()) {
            // Capping the walk at 9 steps stops a cyclic link from looping forever; exactly 8
            // means each key appears once.
            if (++walked > 8) {
                break;
            }
        }
        assertEquals(8, walked);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to about 5 s, then asserts once more so a timeout fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
