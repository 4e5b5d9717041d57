/*
 * Checks that FeedAdListenerWrapper posts callbacks made on a worker thread to the main looper,
 * calls straight through on the main thread, and ignores a null listener. A recording listener
 * appends each call to one shared list and whether it ran on the main looper to another, and the
 * tests inspect both lists.
 */
package com.bytedance.sdk.openadsdk.core.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerWrapperTest {
    /**
     * These are parallel lists: entry i of onMain records the thread on which entry i of calls
     * ran.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Boolean> onMain = new ArrayList<>();

    private final TTAdNative.FeedAdListener listener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            calls.add(code + ":" + message);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            calls.add("load:" + ads.size());
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        }
    };

    @Test
    public void callsFromOtherThreadsArriveOnTheMainThread() throws Exception {
        final FeedAdListenerWrapper wrapper = new FeedAdListenerWrapper(listener);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                wrapper.onError(20001, null);
                wrapper.onFeedAdLoad(new ArrayList<TTFeedAd>());
            }
        });
        worker.start();
        worker.join();
        // The worker has finished after join, yet nothing has arrived, because both calls were
        // queued on the paused main looper and did not run on the worker.
        assertTrue(calls.isEmpty());

        // Running the queued messages delivers them in posting order, so the error arrives before
        // the load.
        ShadowLooper.idleMainLooper();
        // a missing message becomes the default text (a hidden string, "" here)
        assertEquals(2, calls.size());
        assertEquals("20001:", calls.get(0));
        assertEquals("load:0", calls.get(1));
        assertTrue(onMain.get(0) && onMain.get(1));
    }

    @Test
    public void callsOnTheMainThreadAreDirectAndNullListenerIsIgnored() {
        // The test body runs on the main looper, so this call arrives at once without idling the
        // looper.
        new FeedAdListenerWrapper(listener).onError(3, "no ad");
        assertEquals("3:no ad", calls.get(0));
        new FeedAdListenerWrapper(null).onError(3, "x");
        // The wrapper with a null listener adds nothing and throws nothing, which leaves the
        // single earlier entry.
        assertEquals(1, calls.size());
    }
}
