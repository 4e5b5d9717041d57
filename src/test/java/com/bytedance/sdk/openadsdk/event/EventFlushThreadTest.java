/*
 * Drives EventFlushThread and EventDispatcher with an in-memory store and a scripted upload
 * provider to check retry, pause, drop and restart behaviour. The flush thread is not started; its
 * handler points at the main looper and messages go straight into handleMessage, so delayed
 * retries run only when the test advances the paused looper's clock. The CheckResult the provider
 * returns steers each case: a plain failure keeps the event and retries, code 509 pauses uploads
 * until a later check succeeds, and the third flag empties the queue. The last tests use real
 * threads and latches.
 */
package com.bytedance.sdk.openadsdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.EventProvider;
import com.bytedance.sdk.openadsdk.k.b_2;
import com.bytedance.sdk.openadsdk.k.f;
import com.bytedance.sdk.openadsdk.k.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventFlushThreadTest {
    /**
     * Ev does not override equals, so the store's removeAll matches only the same instances that
     * were inserted.
     */
    static class Ev implements BaseEvent {
        final String id;
        Ev(String id) { this.id = id; }
        @Override public String getId() { return id; }
    }

    // In-memory store of the events and of the paused flag and retry count; insertEvents drops sent events by id.
    static class MemoryStore implements CacheStore<Ev> {
        final List<Ev> stored = new ArrayList<>();
        boolean paused;
        /**
         * This is the retry count as the flush thread saves it; the pause test expects it to be
         * back at zero after a successful check.
         */
        int count;
        @Override public List<Ev> queryEvents(int limit, String order) { return new ArrayList<>(stored); }
        @Override public void saveEvents(List<Ev> fails, int c, long time) { }
        @Override public void insertEvent(Ev event) { stored.add(event); }
        @Override public void insertEvents(List<Ev> events) { stored.removeAll(events); }
        @Override public void reportProgress(int total, long start) { }
        @Override public void setPaused(boolean p) { paused = p; }
        @Override public boolean isPaused() { return paused; }
        @Override public void setCount(int c) { count = c; }
        @Override public int getCount() { return count; }
    }

    // The upload end: answers what the test sets (no server is reached).
    static class Provider implements EventProvider<Ev> {
        /**
         * The default answer is a plain failure, so every upload fails unless a test sets another
         * result.
         */
        CheckResult answer = new CheckResult(false, 0, false);
        /**
         * Holds the size of each batch sent, in order, so its length counts the upload attempts.
         */
        final List<Integer> batches = new ArrayList<>();
        @Override public CheckResult send(List<Ev> events) { batches.add(events.size()); return answer; }
    }

    private final MemoryStore store = new MemoryStore();
    private final Provider provider = new Provider();

    private EventFlushThread<Ev> newThread() {
        EventFlushThread<Ev> thread = new EventFlushThread<>(store, provider,
                EventFlushThread.FlushConfig.createDefault(), new EventFlushThread.AvailabilityChecker() {
                    @Override public boolean isAvailable() { return true; }
                });
        // A handler on the main looper makes delayed messages wait for the test-controlled clock
        // and not a live thread.
        thread.handler = new Handler(Looper.getMainLooper(), thread);
        return thread;
    }

    private static void send(EventFlushThread<Ev> thread, Ev event) {
        Message message = Message.obtain();
        // Type 1 is the message the tests use to hand an event to the thread. Because
        // handleMessage is called directly, the event is handled synchronously on the test thread.
        message.what = 1;
        message.obj = event;
        thread.handleMessage(message);
    }

    @Test
    public void failedUploadKeepsTheEventAndRetriesAfter15s() {
        EventFlushThread<Ev> thread = newThread();
        send(thread, new Ev("a"));
        // One event leads to one immediate upload attempt. The event is both in the store and
        // still queued in items, because the upload failed.
        assertEquals(1, store.stored.size());
        assertEquals(1, thread.items.size());
        assertEquals(1, provider.batches.size());

        // No retry has run at 14 s. One more second reaches the 15 s delay, when the second
        // attempt happens, and the event stays queued after failing again.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(1, provider.batches.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, provider.batches.size());
        assertEquals(1, thread.items.size());
    }

    @Test
    public void quotaAnswerSuspendsUntilThePendingCheckSucceeds() {
        EventFlushThread<Ev> thread = newThread();
        provider.answer = new CheckResult(false, 509, false);
        send(thread, new Ev("a"));
        // Answer 509 sets the pause flag in both the thread and the store and clears the in-memory
        // queue, which leaves the event only in the store.
        assertTrue(thread.paused);
        assertTrue(store.paused);
        assertTrue(thread.items.isEmpty());

        // While uploads are paused, a new event is stored but neither queued nor sent, so the
        // batch count stays at one.
        send(thread, new Ev("b"));
        assertEquals(2, store.stored.size());
        assertTrue(thread.items.isEmpty());
        assertEquals(1, provider.batches.size());

        provider.answer = new CheckResult(true, 200, false);
        // Within five minutes the pending check sends the two stored events as one batch. Its
        // success clears both pause flags and resets the stored count to zero.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertEquals(Integer.valueOf(2), provider.batches.get(1));
        assertFalse(thread.paused);
        assertFalse(store.paused);
        assertEquals(0, store.count);
    }

    @Test
    public void cachedEventsSentAtThePendingCheckLeaveTheStore() {
        EventFlushThread<Ev> thread = newThread();
        provider.answer = new CheckResult(false, 509, false);
        send(thread, new Ev("a"));
        provider.answer = new CheckResult(true, 200, false);
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertEquals(2, provider.batches.size());
        // The events sent at the check are removed from the store through insertEvents, which
        // leaves the store empty.
        assertTrue(store.stored.isEmpty());
    }

    @Test
    public void dropAnswerEmptiesTheQueue() {
        EventFlushThread<Ev> thread = newThread();
        provider.answer = new CheckResult(false, 400, true);
        send(thread, new Ev("a"));
        // A drop answer clears the queue without setting the pause flag.
        assertTrue(thread.items.isEmpty());
        assertFalse(thread.paused);
    }

    @Test
    public void stoppingADispatcherThatNeverStartedDoesNothing() {
        // Stopping before any dispatch must not throw, even though no flush thread exists yet.
        new EventDispatcher<>(store, provider, EventFlushThread.FlushConfig.createDefault(), () -> true).stopThreads();
    }

    // A dispatcher whose flush threads were stopped starts new ones for the next event.
    @Test
    public void aStoppedDispatcherTakesEventsAgain() throws Exception {
        CountDownLatch arrived = new CountDownLatch(1);
        // The latch counts down only for b, so it opens only if the event dispatched after
        // stopThreads reaches the store.
        MemoryStore counting = new MemoryStore() {
            @Override public void insertEvent(Ev event) { if (event.id.equals("b")) arrived.countDown(); }
        };
        EventDispatcher<Ev> dispatcher = new EventDispatcher<>(counting, provider,
                EventFlushThread.FlushConfig.createDefault(), () -> true);
        dispatcher.dispatch(new Ev("a"));
        Field field = EventDispatcher.class.getDeclaredField("normalThread");
        field.setAccessible(true);
        // The first flush thread is read before stopping so the test can wait for it to end before
        // it dispatches again.
        Thread first = (Thread) field.get(dispatcher);
        dispatcher.stopThreads();
        first.join(5000);
        try {
            dispatcher.dispatch(new Ev("b"));
            assertTrue(arrived.await(5, TimeUnit.SECONDS));
        } finally {
            // Stops the new threads as well, so none of them outlive the test.
            dispatcher.stopThreads();
        }
    }

    // The tracking-URL sender: storing the new URL fails, yet its retries still run out and free the sender's thread.
    @Test
    public void trackingUrlWhoseStoringFailsStillEndsItsRetries() throws Exception {
        CountDownLatch pendingRead = new CountDownLatch(1);
        // Its a(f) throws on every call, and a() opens the latch on the first read of pending
        // events, which the test takes as the sign that the sender's thread moved on.
        b_2 sender = new b_2(RuntimeEnvironment.getApplication(), new g() {
            @Override public List<f> a() { pendingRead.countDown(); return new ArrayList<>(); }
            @Override public void a(f event) { throw new IllegalStateException("store full"); }
            @Override public void b(f event) { }
            @Override public void c(f event) { }
        });
        try {
            // Port 1 on the loopback address is expected to refuse the connection, so each send
            // fails quickly and uses up a retry.
            sender.a(Collections.singletonList("http://127.0.0.1:1/track"));
            sender.a();
            assertTrue(pendingRead.await(10, TimeUnit.SECONDS));
        } finally {
            // Stops the sender even when the latch times out.
            sender.b();
        }
    }
}
