/*
 * Base class for the view animations. A subclass's a() builds the ObjectAnimators, which the base
 * constructor stores in a. The a(ObjectAnimator) method applies the shared start delay, repeat
 * count, repeat mode, interpolator and reveal-on-first-frame listener. c() starts every animator
 * and, when a repeat pause is configured, pauses at each repeat and has a_2 resume it later. b()
 * cancels the animators and any resume that is still pending.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class d
  implements com.bytedance.sdk.component.adexpress.dynamic.dynamicview.b_2
{
  public View c;
  com.bytedance.sdk.component.adexpress.dynamic.b.a_2 b;
  public List<ObjectAnimator> a;
  /**
   * Holds resume tasks that have not run yet, so b() can cancel them; each a_2 removes its own
   * entry once it fires.
   */
  private Set<ScheduledFuture<?>> resumeFutures;

  public d(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    this.c = view;
    this.b = info;
    this.resumeFutures = new HashSet<>();
    // a() runs inside the base constructor, before any subclass constructor body, so
    // implementations can rely only on c and b.
    this.a = a();
  }

  @Override
  public void b()
  {
    if (this.a == null) {
      return;
    }
    for (ObjectAnimator animator : this.a) {
      animator.cancel();
      animator.removeAllUpdateListeners();
    }
    for (ScheduledFuture<?> future : this.resumeFutures)
      future.cancel(true);
  }

  public void c()
  {
    // For these two matched types the view starts invisible (4), and the update listener added in
    // a(ObjectAnimator) shows it once playback passes time 0.
    if ((StringDecryptor.decrypt("").equals(this.b.h())) || (StringDecryptor.decrypt("").equals(this.b.h())))
    {
      this.c.setVisibility(4);
    }
    if (this.a == null) {
      return;
    }
    for (final ObjectAnimator animator : this.a) {
      animator.start();
      // The repeat pause is skipped when p() is zero or less, and below API 19, because pause()
      // and resume() need API 19.
      if ((this.b.p() <= 0.0D) || (Build.VERSION.SDK_INT < 19)) continue;
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        // Pauses between repeats and resumes after the configured delay.
        @Override
        public void onAnimationRepeat(Animator animation) {
          animator.pause();
          a_2 resumeTask = new a_2(animator);
          // p() is in seconds, so a p() of 1.5 schedules the resume 1500 ms later.
          ScheduledFuture<?> future = com.bytedance.sdk.component.f.e.d().schedule(resumeTask, (long)(d.this.b.p() * 1000.0D), TimeUnit.MILLISECONDS);

          resumeTask.a(future);
          d.this.resumeFutures.add(future);
        }
      });
    }
  }

  ObjectAnimator a(final ObjectAnimator animator)
  {
    // Delay and duration are given in seconds: 0.25 becomes a 250 ms start delay.
    animator.setStartDelay((long)(this.b.m() * 1000.0D));
    if (this.b.n() > 0)
    {
      // n() counts total plays while the repeat count counts extra plays, so an n() of 3 gives 2;
      // zero or less repeats forever (-1).
      animator.setRepeatCount(this.b.n() - 1);
    } else {
      animator.setRepeatCount(-1);
    }

    // Repeat mode 2 is reverse and 1 is restart; for the first matched o() value neither is set
    // and the default mode stays.
    if (!StringDecryptor.decrypt("").equals(this.b.o())) {
      if ((StringDecryptor.decrypt("").equals(this.b.o())) || (StringDecryptor.decrypt("").equals(this.b.o())))
      {
        animator.setRepeatMode(2);
      } else {
        animator.setRepeatMode(1);
      }
    }

    if (StringDecryptor.decrypt("").equals(this.b.l())) {
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
    } else if (StringDecryptor.decrypt("").equals(this.b.o()))
    {
      animator.setInterpolator(new AccelerateInterpolator());
    } else if (StringDecryptor.decrypt("").equals(this.b.o()))
    {
      animator.setInterpolator(new DecelerateInterpolator());
    } else {
      animator.setInterpolator(new LinearInterpolator());
    }

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Play time stays at 0 during the start delay, so the view turns visible (0) only when
        // motion really begins, and then the listener removes itself.
        if (valueAnimator.getCurrentPlayTime() > 0L) {
          d.this.c.setVisibility(0);
          animator.removeAllUpdateListeners();
        }
      }
    });
    return animator;
  }

  abstract List<ObjectAnimator> a();

  public class a_2
    implements Runnable
  {
    ObjectAnimator a;
    ScheduledFuture<?> b;

    a_2(ObjectAnimator animator)
    {
      this.a = animator;
    }

    public void a(ScheduledFuture<?> future) {
      this.b = future;
    }

    @Override
    public void run()
    {
      // Skips the resume below API 19, or when that singleton's c() returns null.
      if ((Build.VERSION.SDK_INT < 19) || (com.bytedance.sdk.component.adexpress.a.a.a_2.a().c() == null)) {
        return;
      }
      com.bytedance.sdk.component.adexpress.a.a.a_2.a().c().c().post(new Runnable()
      {
        @Override
        public void run() {
          a_2.this.a.resume();
        }
      });
      if (this.b != null)
        d.this.resumeFutures.remove(this.b);
    }
  }
}
