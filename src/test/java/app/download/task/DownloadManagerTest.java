/*
 * Checks that DownloadManager.enqueue finishes at once with status 200, without a new download,
 * when the task's file already exists under its cache key. Afterwards the task's retry count is
 * one and the manager's task map no longer holds the key.
 */
package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.core.config.DownloadTask;
import app.core.config.MediaInfo;
import app.core.listener.DownloadListener2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {
    @Test
    public void aFileAlreadyDownloadedFinishesAtOnceWithoutANewDownload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "downloads");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clip"))) {
            // The 16-byte file sits where the task's folder and cache key point, so the manager
            // finds it before any network work.
            out.write(new byte[16]);
        }
        MediaInfo info = new MediaInfo();
        info.setCacheKey("clip");
        // Port 9 on the loopback address normally accepts nothing, so a real download attempt
        // would end in an error rather than a finish.
        info.setSourceUrl("http://127.0.0.1:9/clip.mp4");
        DownloadTask task = new DownloadTask(dir.getPath(), info, null, 0, 0);

        List<String> events = new ArrayList<>();
        // The listener records every outcome, so the assertion can show that the finish was the
        // only event.
        DownloadManager.enqueue(context, task, new DownloadListener2() {
            public void onFinished(DownloadTask t, int status) { events.add("finished " + status); }
            public void onError(DownloadTask t, int status, String message) { events.add("error " + status); }
            public void onCancelled(DownloadTask t, int status) { events.add("cancelled " + status); }
        });

        // The callback has already run when enqueue returns, so no waiting is needed.
        assertEquals(List.of("finished 200"), events);
        assertEquals(1, task.getRetries());
        // The entry under "clip" is gone once the task has finished.
        assertFalse(DownloadManager.tasks.containsKey("clip"));
    }
}
