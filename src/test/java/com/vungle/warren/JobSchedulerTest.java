/*
 * Tests JobScheduler with a job creator that logs each job's tag and an executor that runs work on
 * the calling thread. Due jobs therefore finish inside the call that schedules them, and delayed
 * ones wait on the main looper's clock. A second test hands i a recording queue and logs how
 * AdSyncJob is scheduled and cancelled while a_2.p() is switched.
 */
package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.vungle.warren.task.AdSyncJob;
import com.vungle.warren.task.JobRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobSchedulerTest {
    /**
     * A field of the test instance, so each test starts with an empty log.
     */
    private final List<String> ran = new ArrayList<>();

    private JobScheduler newScheduler() {
        // The creator ignores the data and queue it receives, logs the tag and returns 0.
        return new JobScheduler(tag -> (data, queue) -> {
            ran.add(tag);
            // Runnable::run as the executor makes execution synchronous, which is why ran can be
            // checked right after scheduling.
            return 0;
        }, Runnable::run, null, new com.vungle.warren.utility.k(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void runsDueJobsAndWaitsForDelayedOnes() {
        JobScheduler scheduler = newScheduler();
        scheduler.a(new JobRequest("now"));
        assertEquals(List.of("now"), ran);

        scheduler.a(new JobRequest("later").setStartDelay(5000));
        scheduler.a(new JobRequest("cancelled").setStartDelay(5000));
        // Cancelling before the delay passes is expected to drop that job, so after five seconds
        // only later has run.
        scheduler.b("cancelled");
        assertEquals(1, ran.size());
        // idleFor advances Robolectric's main-looper clock by five seconds and runs what became
        // due, which releases the 5000 ms jobs.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void periodicSyncFollowsTheAppLifecycle() {
        List<String> calls = new ArrayList<>();
        com.vungle.warren.l0.h queue = new com.vungle.warren.l0.h() {
            @Override
            public void a(JobRequest jobRequest) {
                Bundle extras = jobRequest.getExtras();
                // Logging extras.size() records how many values each scheduled request carries.
                calls.add("schedule " + jobRequest.getTag() + " " + extras.size());
            }

            @Override
            public void b(String tag) {
                calls.add("cancel " + tag);
            }
        };
        com.vungle.warren.utility.a_2.p().r(true);
        i sync = new i(queue);
        sync.e(1000);
        assertEquals(900000L, sync.d);
        sync.f();
        com.vungle.warren.utility.a_2.p().o(false);
        com.vungle.warren.utility.a_2.p().o(true);
        // The two hidden bundle keys are both "", so one value is left in the extras.
        assertEquals(List.of("schedule " + AdSyncJob.TAG + " 1", "cancel " + AdSyncJob.TAG,
                "schedule " + AdSyncJob.TAG + " 1"), calls);
        sync.e(0);
        assertTrue(sync.d == 0);
    }
}
