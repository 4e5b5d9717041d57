/*
 * Checks CacheManager against a real folder under the app cache. setBasePath creates the cache
 * root, trimCache deletes the files with the oldest modification times, and exists2 and
 * getFileSize find a task's file through its cache key.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.config.DownloadTask;
import app.core.config.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {
    @Test
    public void trimKeepsTheNewestFilesAndSizesAreReadPerTask() throws Exception {
        File base = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        CacheManager manager = new CacheManager();
        manager.setBasePath(base.getPath());
        // the sub-folder names are hidden (""): cache root and download folder are the base folder
        File root = new File(manager.getCacheRoot());
        assertTrue(root.isDirectory());
        // Canonical files are compared so that a trailing separator or a relative form of either
        // path does not matter.
        assertEquals(root.getCanonicalFile(), new File(manager.getDownloadDir()).getCanonicalFile());

        for (int i = 0; i < 25; i++) {
            File f = new File(root, "f" + i);
            // File fi holds i + 1 bytes, so f7 is 8 bytes long, which getFileSize must report
            // below.
            write(f, i + 1);
            // Times rise one second per index, so f0 is the oldest file and f24 the newest.
            f.setLastModified(1_000_000_000L + i * 1000L);
        }
        manager.trimCache();
        // 30 kept in the cache root, then 20 in the (same) download folder
        assertEquals(20, root.listFiles().length);
        assertFalse(new File(root, "f4").exists());
        assertTrue(new File(root, "f5").exists());

        MediaInfo info = new MediaInfo();
        info.setCacheKey("f7");
        DownloadTask task = new DownloadTask(root.getPath(), info, null, 0, 0);
        // The task's folder is the root and its cache key names the file, so f7 is found.
        assertTrue(manager.exists2(task));
        assertEquals(8L, manager.getFileSize(task));
        info.setCacheKey("f2");
        assertFalse(manager.exists2(task));
        // f2 was deleted by the trim, and a missing file reports size 0 rather than throwing.
        assertEquals(0L, manager.getFileSize(task));
    }

    private static void write(File f, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }
}
