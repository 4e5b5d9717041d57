/*
 * Checks ThumbnailLoader.loadThumbnail. It reads the frame at the given time from a video URL in
 * the background and hands it to the callback on the main thread, or hands null when no frame is
 * found.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThumbnailLoaderTest {
    @Test
    public void theFrameAtTheAskedTimeReachesTheCallbackOnTheMainThread() {
        String url = "http://127.0.0.1/video.mp4";
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // the scheme test is a hidden prefix (""), so every URL is opened with (empty) request headers
        ShadowMediaMetadataRetriever.addFrame(url, new HashMap<>(), 2_000_000L, frame);
        // Running AsyncTask work inline lets both loads finish during their calls, so only the
        // main-thread delivery stays queued.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        List<Bitmap> frames = new ArrayList<>();
        ThumbnailLoader.loadThumbnail(2000L, url, frames::add);
        ThumbnailLoader.loadThumbnail(2000L, "http://127.0.0.1/unknown.mp4", frames::add);
        // Idling the main looper delivers the queued results in the order the loads were made.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, frames.size());
        assertTrue(frame.sameAs(frames.get(0)));
        // The unknown URL has no frame, so the callback receives null rather than being skipped.
        assertNull(frames.get(1));
    }
}
