/*
 * Checks the order in which PriorityTask instances leave a PriorityBlockingQueue and that
 * ThreadPools.executeDefault runs a task, using a helper that builds tasks which only count down
 * an optional latch.
 */
package com.bytedance.sdk.component.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadPoolsTest {
    /**
     * A null latch makes run() do nothing, which suits tasks that are only queued and never run.
     */
    private static PriorityTask task(String name, int priority, final CountDownLatch done) {
        return new PriorityTask(name, priority) {
            @Override
            public void run() {
                if (done != null) {
                    done.countDown();
                }
            }
        };
    }

    @Test
    public void tasksAreOrderedHighestPriorityFirstAndRunOnTheDefaultPool() throws Exception {
        PriorityBlockingQueue<PriorityTask> queue = new PriorityBlockingQueue<>();
        queue.add(task("low", 1, null));
        queue.add(task("high", 9, null));
        queue.add(task("default", 0, null));
        // The expected poll order is 9, then 0, then 1, so priority 0 does not sort as the lowest
        // number; the test pins that place for the task named default.
        assertEquals("high", queue.poll().getName());
        assertEquals("default", queue.poll().getName());
        assertEquals("low", queue.poll().getName());

        CountDownLatch done = new CountDownLatch(1);
        ThreadPools.executeDefault(task("run", 5, done), 7);
        // The latch wait shows that run() executed within five seconds; without it the test could
        // end before the task ran.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
