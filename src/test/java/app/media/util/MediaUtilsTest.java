/*
 * Checks MediaUtils.percent, which clamps to 100 and gives 0 for a zero total, and formatDuration,
 * which prints zero-padded minutes and seconds around a fixed separator. It also checks that
 * FileUtils.writeAt lets an IOException from a closed file reach its caller.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaUtilsTest {
    @Test
    public void percentIsClampedAndDurationIsMinutesThenSeconds() {
        // 50 of 200 is 25; 300 of 200 would be 150 and is clamped to 100; a total of 0 gives 0
        // instead of dividing by zero.
        assertEquals(25, MediaUtils.percent(50, 200));
        assertEquals(100, MediaUtils.percent(300, 200));
        assertEquals(0, MediaUtils.percent(5, 0));
        // the separator is a hidden string that the stand-in decoder hands back as it is
        assertEquals("01eg==05", MediaUtils.formatDuration(65_000));
        // 720,000 ms is 720 s, so 12 minutes and 00 seconds, as 65,000 ms above is 01 minute and
        // 05 seconds.
        assertEquals("12eg==00", MediaUtils.formatDuration(720_000));
        assertEquals("00eg==00", MediaUtils.formatDuration(0));
    }

    @Test
    public void aFailedCacheWriteReachesTheCaller() throws Exception {
        RandomAccessFile raf = new RandomAccessFile(File.createTempFile("cache", null), "rw");
        // Closing the file first makes any write on it throw IOException.
        raf.close();
        assertThrows(IOException.class, () -> FileUtils.writeAt(raf, new byte[8], 0, 8, "key"));
    }
}
