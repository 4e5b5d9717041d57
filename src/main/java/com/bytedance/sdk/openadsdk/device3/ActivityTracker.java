/*
 * Tracks whether the app's activities are in the foreground through Android lifecycle callbacks.
 * onActivityStarted and onActivityStopped move a started-activity counter, and inBackground is set
 * when the counter reaches zero. Every stop then posts a task that, if the app is still in the
 * background, clears foregroundReported and reports the foreground span in seconds. Each pause
 * posts message 1001 with a 30-second delay that any resume cancels, so a(Message) only reports
 * after 30 seconds without a resume. Resumes also send a broadcast at most once every three
 * minutes, and destroyed activities are passed to the stored express views.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.sdk.component.utils.x;
import com.bytedance.sdk.openadsdk.ApmHelper;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks, x.a_2 {

    public static String broadcastAction = StringDecryptor.decrypt("");

    /**
     * Static state shared by every instance: set on the first resume after a background check and
     * cleared by that check, so firstResumeTime is taken once per foreground period.
     */
    public static boolean foregroundReported = false;
    public static long firstResumeTime = 0;
    public static long lastBackgroundTime = 0;

    /**
     * Rises on each start and falls on each stop; zero marks the app as in background.
     */
    private AtomicInteger startedActivityCount = new AtomicInteger(0);
    private AtomicBoolean inBackground = new AtomicBoolean(false);
    private HashSet<Integer> resumedActivities = new HashSet<>();

    private final x handler = new x(this);
    /**
     * Zero until the first resume, and measured with elapsedRealtime, which wall-clock changes do
     * not move.
     */
    private long lastBroadcastTime = 0;
    /**
     * Copy-on-write list, so the loop in onActivityDestroyed can run while views are added or
     * removed.
     */
    private volatile CopyOnWriteArrayList<com.bytedance.sdk.component.adexpress.a_2> expressViews = new CopyOnWriteArrayList<>();

    public void addExpressView(com.bytedance.sdk.component.adexpress.a_2 expressView) {
        WeakReference<com.bytedance.sdk.component.adexpress.a_2> weakReference = new WeakReference(expressView);
        expressViews.add(weakReference.get());
    }

    public boolean removeExpressView(com.bytedance.sdk.component.adexpress.a_2 expressView) {
        WeakReference<com.bytedance.sdk.component.adexpress.a_2> weakReference = new WeakReference(expressView);
        return expressViews.remove(weakReference.get());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // No-op
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            resumedActivities.remove(activity.hashCode());
        }
        if (expressViews != null && expressViews.size() > 0) {
            for (com.bytedance.sdk.component.adexpress.a_2 expressView : expressViews) {
                if (expressView != null) {
                    expressView.a(activity);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        handler.sendEmptyMessageDelayed(1001, 30000);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs before the null check, so every resume cancels all pending 1001 messages left by
        // earlier pauses.
        handler.removeMessages(1001);

        if (activity == null) {
            return;
        }
        resumedActivities.add(activity.hashCode());
        // The first resume only records the time. Example: resumes at 0 s, 100 s and 200 s send
        // one broadcast, at 200 s, because that is more than 180 s after the recorded 0 s; the
        // recorded time then becomes 200 s.
        if (lastBroadcastTime == 0) {
            lastBroadcastTime = SystemClock.elapsedRealtime();
        } else {
            // Send broadcast every 3 minutes
            if (SystemClock.elapsedRealtime() - lastBroadcastTime > 3 * 60 * 1000) {
                lastBroadcastTime = SystemClock.elapsedRealtime();
                activity.sendBroadcast(new Intent(broadcastAction));
            }
        }

        com.bytedance.sdk.component.e.c.a_2.b(activity);

        if (!foregroundReported) {

            firstResumeTime = System.currentTimeMillis();
            foregroundReported = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
           // No-op
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivityCount.incrementAndGet() > 0) {
            inBackground.set(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivityCount.decrementAndGet() == 0) {
            inBackground.set(true);
        }

        // Scheduled on every stop, not only when the count hits zero; the task reads the flag when
        // it runs, so a start before then suppresses the report.
        scheduleForegroundCheck();
    }

    private void scheduleForegroundCheck() {
        com.bytedance.sdk.component.f.e.b(
                new com.bytedance.sdk.component.f.g(
                        StringDecryptor.decrypt("")) {
                    @Override
                    public void run() {
                        if (isInBackground()) {
                            foregroundReported = false;
                            lastBackgroundTime = System.currentTimeMillis();
                            boolean isByMainDeliver = !com.bytedance.sdk.openadsdk.core.l.b.get();
                            // Times are passed in whole seconds, so 123456 ms becomes 123. The
                            // third argument is 1 when core.l.b was false, and the flag is set to
                            // false afterwards.
                            com.bytedance.sdk.openadsdk.h.b_2.a().a(
                                    firstResumeTime / 1000, lastBackgroundTime / 1000, isByMainDeliver ? 1 : 0);
                            com.bytedance.sdk.openadsdk.core.l.b.set(false);
                        }
                    }
                });
    }

    public boolean isInBackground() {
        return inBackground.get();
    }

    /**
     * Handle messages from the handler.
     *
     * @param msg The message.
     */
    @Override
    public void a(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 1001) {
            ApmHelper.reportPvFromBackGround();
        }
    }


}
