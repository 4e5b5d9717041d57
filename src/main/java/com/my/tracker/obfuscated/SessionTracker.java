/*
 * Follows foreground periods through activity lifecycle callbacks and schedules flushes of
 * eventSender on TaskExecutor.handler. The first activity start of a foreground period calls
 * sessionListener.c() once the app has been stopped for at least options.h(). It then either
 * starts a full options.d() timeout or resumes the timeout left over from before. When a timeout
 * fires while pending, sendSession flushes and rescheduleSend queues the next one, so flushes
 * repeat while the app stays visible. The stop of the last activity clears pending, cancels the
 * timeout and persists the stop time in seconds.
 */
package com.my.tracker.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.beldetec.vpn.StringDecryptor;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionTracker {

  final EventTracker eventSender;
  final t0 options;
  final Handler handler = TaskExecutor.handler;
  final Runnable timeoutRunnable;
  final Runnable scheduleRunnable;
  final Runnable persistRunnable;
  /**
   * A WeakHashMap keeps this from holding on to destroyed activities. The Boolean only marks that
   * an activity is present.
   */
  final Map<Activity, Boolean> activities = new WeakHashMap<>();
  final q0 sessionListener;
  final Application application;

  /**
   * True while a timeout is queued in the foreground. A stop clears it, so a timeout racing with
   * that stop neither flushes nor reschedules.
   */
  final AtomicBoolean pending = new AtomicBoolean();

  /**
   * Zero at first, so the first start in a process counts as a new session when the current time
   * is at least options.h() in milliseconds.
   */
  long lastStopTime = 0L;
  /**
   * The wall-clock time the queued timeout is due, kept after a stop so a later start can resume
   * the remaining delay.
   */
  long sessionEndTime = 0L;

  private SessionTracker(
      EventTracker eventTracker,
      t0 options,
      q0 sessionListener,
      Application application) {
    this.eventSender = eventTracker;
    this.options = options;
    this.sessionListener = sessionListener;
    this.application = application;
    this.timeoutRunnable = this::checkSessionTimeout;
    this.scheduleRunnable = this::scheduleSendDelayed;
    this.persistRunnable = this::persistStopTime;
  }

  public static SessionTracker create(
      EventTracker eventTracker,
      t0 options,
      q0 sessionListener,
      Application application) {
    return new SessionTracker(eventTracker, options, sessionListener, application);
  }

  private void handleActivityStart(Activity activity) {
    onActivityStart(activity);
  }

  private void checkSessionTimeout() {
    if (pending.get()) {
      sendSession();
    }
  }

  private void scheduleSendDelayed() {
    scheduleTimeout(TimeUtils.toMillis(options.d()));
  }

  private void persistStopTime() {
    final long lastStopTime = this.lastStopTime;
    // Stored in seconds.
    final long lastStopTimeS = TimeUtils.toSeconds(lastStopTime);
    final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(application);
    prefsStore.setLongC(lastStopTimeS);
  }

  public void register() {
    ActivityCallbacks callbacks = new ActivityCallbacks();
    application.registerActivityLifecycleCallbacks(callbacks);
  }

  void scheduleTimeout(long delayMillis) {
    // Removing the old callback first keeps at most one timeout queued.
    handler.removeCallbacks(timeoutRunnable);
    pending.set(true);
    handler.postDelayed(timeoutRunnable, delayMillis);
    // A 30000 ms delay set at time T gives T+30000. A start at T+10000 after a short background
    // resumes with 20000 ms left.
    sessionEndTime = System.currentTimeMillis() + delayMillis;
  }

  void onActivityStart(Activity activity) {
    // put returns the previous value, so a repeated start of the same activity is ignored.
    if (activities.put(activity, Boolean.TRUE) != null) {
      return;
    }

    // Other activities are already started; only the first one in a foreground period runs the
    // session logic.
    if (activities.size() > 1) {
      return;
    }

    final long now = System.currentTimeMillis();
    // A new session starts when the app was in the background long enough
    if (now - lastStopTime >= TimeUtils.toMillis(options.h())) {

      sessionListener.c();

      // With options.o() set, a new session flushes asynchronously and starts a full timeout,
      // skipping the leftover-time path.
      if (options.o()) {
        eventSender.flushIfDueAsync();
        scheduleTimeout(TimeUtils.toMillis(options.d()));
        return;
      }
    }

    // An overdue timeout flushes at once. After a stop, pending is still false here, so
    // sendSession then queues no new timeout.
    final long timeout = sessionEndTime - now;
    if (timeout > 0L) {
      scheduleTimeout(timeout);
    } else {
      sendSession();
    }
  }

  void onActivityStop(Activity activity) {
    // Only the removal that empties the map ends the foreground period.
    if (activities.remove(activity) != null && activities.isEmpty()) {
      pending.set(false);
      handler.removeCallbacks(timeoutRunnable);
      lastStopTime = System.currentTimeMillis();
      // Persisting is posted to the main thread rather than run inline.
      TaskExecutor.postToMain(persistRunnable);
    }
  }

  public void postActivityStart(final Activity activity) {
    // Runs the start through TaskExecutor.execute; the registered callbacks call onActivityStart
    // directly instead.
    TaskExecutor.execute(() -> handleActivityStart(activity));
  }

  public void rescheduleSend() {
    if (!pending.get()) {
      return;
    }
    TaskExecutor.execute(scheduleRunnable);
  }

  void sendSession() {
    s0.a(StringDecryptor.decrypt(""));
    eventSender.flush();
    // rescheduleSend queues another options.d() timeout only while pending is true. That keeps the
    // periodic loop going after a fired timeout.
    rescheduleSend();
  }

  private final class ActivityCallbacks
      implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
      SessionTracker.this.onActivityStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
      SessionTracker.this.onActivityStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
  }
}
