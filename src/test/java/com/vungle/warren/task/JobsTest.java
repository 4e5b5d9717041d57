/*
 * Exercises the task jobs under Robolectric. It checks JobRequest backoff arithmetic, then the run
 * codes of NotifyJob, PlayAdJob, AnalyticsJob, FetchJob and CleanupJob. Every runJob call gets the
 * same queue, whose methods are empty. So only the returned code and the effects on the test's
 * lists and temp folder are checked.
 */
package com.vungle.warren.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.vungle.warren.AdRequest2;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.database.l;
import com.vungle.warren.database.n;
import com.vungle.warren.f0;
import com.vungle.warren.k0.j;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobsTest {
    /**
     * An h whose two overridden methods have empty bodies. It is shared by every runJob call
     * below.
     */
    private final h noQueue = new h() {
        @Override
        public void a(JobRequest jobRequest) {
        }

        @Override
        public void b(String tag) {
        }
    };

    @Test
    public void jobRequestBacksOff() {
        assertEquals(0, new JobRequest("t").nextBackoffMs());
        // With a 1000 ms interval and second argument 1, each call doubles the delay: the first
        // gives 1000, the next 2000.
        JobRequest doubling = new JobRequest("t").setInterval(1000, 1);
        assertEquals(1000, doubling.nextBackoffMs());
        assertEquals(2000, doubling.nextBackoffMs());
        // The copy keeps the doubled state, so its first call gives 4000 rather than restarting at
        // 1000.
        JobRequest copy = doubling.copy();
        assertEquals(4000, copy.nextBackoffMs());
        // With second argument 0, the second call still gives 1000, so the delay does not grow.
        JobRequest linear = new JobRequest("t").setInterval(1000, 0);
        linear.nextBackoffMs();
        assertEquals(1000, linear.nextBackoffMs());
    }

    @Test
    public void notifyPlayAndAnalyticsJobsRead() {
        List<String> notified = new ArrayList<>();
        // The callback appends "n" on each notification. The empty Bundle expects 1 and the
        // createJob("v") extras expect 0. The final list check shows exactly one of the two runs
        // reached the callback.
        NotifyJob notify = new NotifyJob(() -> notified.add("n"));
        assertEquals(1, notify.runJob(new Bundle(), noQueue));
        assertEquals(0, notify.runJob(NotifyJob.createJob("v").getExtras(), noQueue));
        assertEquals(List.of("n"), notified);

        List<AdRequest2> played = new ArrayList<>();
        // Validator whose a() lists only "valid". It is handed to PlayAdJob beside a b_2 that
        // records each request passed to f0.
        f0 validator = new f0() {
            @Override
            public Collection<String> a() {
                return List.of("valid");
            }
        };
        PlayAdJob play = new PlayAdJob(new com.vungle.warren.b_2() {
            @Override
            public void f0(AdRequest2 request) {
                played.add(request);
            }
        }, validator);
        // The listed id expects 0 and "other" expects 1. The size check shows exactly one of the
        // two requests reached f0.
        assertEquals(0, play.runJob(PlayAdJob.createJob(new AdRequest2("valid")).getExtras(), noQueue));
        assertEquals(1, play.runJob(PlayAdJob.createJob(new AdRequest2("other")).getExtras(), noQueue));
        assertEquals(1, played.size());

        // All three hidden bundle keys are "": the action is lost, so the job does nothing.
        List<String> stored = new ArrayList<>();
        // Each callback appends a marker to stored, so an empty list proves none was reached.
        AnalyticsJob analytics = new AnalyticsJob(new com.vungle.warren.g0.a_2() {
            @Override
            public void c(JsonObject body) {
                stored.add("body");
            }

            @Override
            public String[] b(String[] urls) {
                stored.add("send");
                return urls;
            }

            @Override
            public String[] a() {
                return new String[0];
            }

            @Override
            public void d(String[] urls) {
                stored.add("drop");
            }
        });
        assertEquals(0, analytics.runJob(AnalyticsJob.createJob(1, "{}", new String[]{"u"}, 0).getExtras(), noQueue));
        assertTrue(stored.isEmpty());
    }

    @Test
    public void fetchRetriesAndCleanupDropsOrphanAssets() throws Exception {
        j repository = new j();
        repository.e0(new n(null, null, 0, null, null));
        // The API client reaches no server: the upload fails with an IOException, so the job asks to be rescheduled.
        assertEquals(2, new FetchJob(repository, new VungleApiClient()).runJob(new Bundle(), noQueue));

        // A temp folder with one empty subfolder, "orphan", that the cleanup repository below does
        // not name.
        File assets = Files.createTempDirectory("assets").toFile();
        File orphan = new File(assets, "orphan");
        assertTrue(orphan.mkdir());
        // The repository is rooted at the temp folder and holds a single l whose id is
        // "placement".
        j cleanupRepository = new j(assets);
        cleanupRepository.e0(new l() {
            {
                id = "placement";
            }
        });
        // CleanupJob expects 0. It must delete "orphan" and keep the assets root itself.
        assertEquals(0, new CleanupJob(new com.vungle.warren.k0.e(assets), cleanupRepository, new com.vungle.warren.b_2())
                .runJob(new Bundle(), noQueue));
        assertFalse(orphan.exists());
        assertTrue(assets.exists());
    }
}
