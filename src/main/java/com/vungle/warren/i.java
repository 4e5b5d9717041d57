/*
 * Schedules the ad sync job through the job manager, either as a plain job when no interval is set
 * or as a repeating job otherwise. e must set the interval d before f schedules the job. A
 * lifecycle callback cancels the job and sets f, and its other callback schedules it again only
 * after such a cancellation.
 */
package com.vungle.warren;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

/*
 *  Class used to schedule a periodic job, cancelled while the app is in the background
 *  and scheduled again when it returns to the foreground
 */
public class i {

  public static final String a = StringDecryptor.decrypt("");
  public static final String b = StringDecryptor.decrypt("");

  long d = 0;
  private long e = Integer.MIN_VALUE;
  private com.vungle.warren.l0.h c;
  private boolean f;

  protected i(com.vungle.warren.l0.h manager) {
    c = manager;
    if (com.vungle.warren.utility.a_2.p().s()) {
      // Registers the lifecycle callbacks only when the lifecycle singleton reports true;
      // otherwise lifecycle changes never cancel or reschedule the job, and an error is logged.
      d();
    } else {
      Log.e(i.class.getSimpleName(), StringDecryptor.decrypt(""));
      VungleLogger.c(i.class.getSimpleName()+StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }
  }

  private void d() {

    com.vungle.warren.utility.a_2.p().n(new com.vungle.warren.utility.a_2.g() {
      @Override
      public void c() {
        super.c();
        // Reschedules only after d() has cancelled the job and only when an interval is set.
        // Clearing f first means a repeated c() adds no second job, and the first run waits one
        // full interval.
        if (i.this.f && i.this.d != 0) {
          i.this.f = false;
          Bundle bundle = new Bundle();
          bundle.putLong(StringDecryptor.decrypt(""), i.this.d);
          bundle.putLong(StringDecryptor.decrypt(""), SystemClock.elapsedRealtime() + i.this.d);
          i.this.c.a(com.vungle.warren.task.AdSyncJob.createJob().setStartDelay(i.this.d).setInterval(i.this.d, 0).setExtras(bundle));
        }
      }

      @Override
      public void d() {
        super.d();
        i.this.c.b(com.vungle.warren.task.AdSyncJob.TAG);
        // Records the cancellation so the next c() knows it must reschedule.
        i.this.f = true;
      }
    });
  }

  public void e(long delay) {
    // Any value in e other than Integer.MIN_VALUE overrides the requested delay. Otherwise the
    // delay is clamped: 60000 becomes 900000, 1200000 stays as is, and zero or negative becomes 0,
    // which f treats as non-repeating.
    if (e != Integer.MIN_VALUE) {
      this.d = e;
    } else {
      // at least 15 minutes
      this.d = (delay > 0) ? Math.max(delay, 900000L) : 0;
    }
  }

  public void f() {
    // Zero schedules a job with no interval or extras. Otherwise the job repeats every d ms, and
    // its extras carry the interval and the elapsedRealtime time of the next expected run.
    if (d == 0) {
      c.a(com.vungle.warren.task.AdSyncJob.createJob());
    } else {
      Bundle bundle = new Bundle();
      bundle.putLong(b, d);
      bundle.putLong(a, SystemClock.elapsedRealtime() + d);
      c.a(com.vungle.warren.task.AdSyncJob.createJob().setInterval(d, 0).setExtras(bundle));
    }
  }

}
