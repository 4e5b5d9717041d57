/*
 * Drives playback of a video banner through the player passed in and keeps audio focus in step
 * with it. The constructor registers the inner a_2 as the player's media listener, so player and
 * audio-focus callbacks arrive in a_2. a_2 updates the shared flags and calls back into the outer
 * methods, which call the player, d and e. Audio focus is requested by b(Context) and given up by
 * a(Context), both on the player view's application context. a(g2, Context) should run before
 * playback, since it sets the duration f that progress is clamped to and the close, mute and media
 * flags the callbacks read.
 */
package com.my.target;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.VideoData;

public class m4 {
   public final g2<VideoData> a;
   public final t4.b_2 k;
   public final a_2 b;
   public final z6 c;
   public final t4.c_2 j;
   public final b9 d;
   public final t8 e;
   public boolean h;
   public boolean g;
   public boolean l;
   public boolean m = true;
   public boolean i;
   public float f;

   /**
    * The listener is built before setMediaListener so the player never holds a null listener; d is
    * built from the banner's stat holder and then given the player's promo media view.
    */
   public m4(m7 promoViewFactory, g2<VideoData> bannerAd, z6 mediaPlayer, t4.c_2 statsListener, t4.b_2 clickListener) {
      this.a = bannerAd;
      this.j = statsListener;
      this.k = clickListener;
      this.b = this.new a_2();
      this.c = mediaPlayer;
      mediaPlayer.setMediaListener(this.b);
      this.d = b9.a(bannerAd.getStatHolder());
      this.d.a(this.c.getPromoMediaView());
      this.e = promoViewFactory.a(bannerAd);
   }

   public static m4 a(m7 promoViewFactory, g2<VideoData> bannerAd, z6 mediaPlayer, t4.c_2 statsListener, t4.b_2 clickListener) {
      return new m4(promoViewFactory, bannerAd, mediaPlayer, statsListener, clickListener);
   }

   // Static accessors for the controller's state and actions.
   public static void a(m4 controller, float progress, float duration) {
      controller.a(progress, duration);
   }

   public static void a(m4 controller, int focusChange) {
      controller.a(focusChange);
   }

   public static void a(m4 controller, Context context) {
      controller.b(context);
   }

   public static boolean a(m4 controller) {
      return controller.g;
   }

   /**
    * Each setter accessor returns the value it stored, so a call can be used inside an expression.
    */
   public static boolean a(m4 controller, boolean autoMuted) {
      controller.g = autoMuted;
      return autoMuted;
   }

   public static z6 b(m4 controller) {
      return controller.c;
   }

   public static void b(m4 controller, Context context) {
      controller.a(context);
   }

   public static boolean b(m4 controller, boolean completed) {
      controller.l = completed;
      return completed;
   }

   public static boolean c(m4 controller) {
      return controller.l;
   }

   public static boolean c(m4 controller, boolean started) {
      controller.i = started;
      return started;
   }

   public static boolean d(m4 controller) {
      return controller.i;
   }

   public static boolean d(m4 controller, boolean hasMediaData) {
      controller.m = hasMediaData;
      return hasMediaData;
   }

   public static float e(m4 controller) {
      return controller.f;
   }

   public static boolean f(m4 controller) {
      return controller.m;
   }

   public static t4.b_2 g(m4 controller) {
      return controller.k;
   }

   public static void h(m4 controller) {
      controller.h();
   }

   public static t4.c_2 i(m4 controller) {
      return controller.j;
   }

   public static void j(m4 controller) {
      controller.f();
   }

   public static void k(m4 controller) {
      controller.c();
   }

   public static t8 l(m4 controller) {
      return controller.e;
   }

   public static void m(m4 controller) {
      controller.i();
   }

   public static boolean n(m4 controller) {
      return controller.h;
   }

   public static g2 o(m4 controller) {
      return controller.a;
   }

   public final void a(Context context) {
      // The AudioManager comes from the application context; if the lookup returns null, nothing
      // is abandoned.
      AudioManager audioManager = (AudioManager)context.getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
      if (audioManager != null) {
         audioManager.abandonAudioFocus(this.b);
      }

   }

   /**
    * m decides what c.c receives; after the first playback error m is false, so this call is the
    * retry path.
    */
   public final void f() {
      this.c.c(this.m);
   }

   /**
    * Every progress tick goes to d first, then to e.
    */
   public final void a(float progress, float duration) {
      this.d.a(progress, duration);
      this.e.a(progress, duration);
   }

   // Handles audio focus loss (-3, -2, -1) and gain (1, 2, 4).
   public final void a(int focusChange) {
      // Focus values are the AudioManager constants: -3 can duck, -2 transient loss, -1 loss. Gain
      // 3 is not in the list, so it does nothing. For example, -3 while unmuted calls b(), -2
      // calls e(), and 1 while muted does nothing.
      if (focusChange != -3 && focusChange != -2 && focusChange != -1) {
         if (focusChange == 1 || focusChange == 2 || focusChange == 4) {
            e0.a(StringDecryptor.decrypt(""));
            if (!this.g) {
               this.i();
            }
         }
      } else if (focusChange == -3) {
         e0.a(StringDecryptor.decrypt(""));
         if (!this.g) {
            this.b();
         }
      } else {
         // Reached only for -2 and -1; e() runs whether or not the controller is muted.
         this.e();
         e0.a(StringDecryptor.decrypt(""));
      }

   }

   public final void b() {
      this.c.a(1);
   }

   /**
    * Used on completion: the player's view context is read again, focus is abandoned, and replay
    * permission is passed to the player last.
    */
   public final void h() {
      this.c.d();
      this.a(this.c.getView().getContext());
      this.c.a(this.a.isAllowReplay());
   }

   public final void b(Context context) {
      AudioManager audioManager = (AudioManager)context.getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
      if (audioManager != null) {
         // Music stream, transient focus.
         audioManager.requestAudioFocus(this.b, 3, 2);
      }

   }

   /**
    * Focus is requested only when c.c() is true; c.a(2) runs either way.
    */
   public final void i() {
      if (this.c.c()) {
         this.b(this.c.getView().getContext());
      }

      this.c.a(2);
   }

   /**
    * e.e() runs only when c.c() is true and c.f() is false.
    */
   public void e() {
      this.c.b();
      this.a(this.c.getView().getContext());
      if (this.c.c() && !this.c.f()) {
         this.e.e();
      }
   }

   public final void c() {
      this.a(this.c.getView().getContext());
      this.c.a(0);
   }

   /**
    * The view context is read while the player still exists, so focus is abandoned before destroy.
    */
   public void a() {
      this.a(this.c.getView().getContext());
      this.c.destroy();
   }

   public void g() {
      this.a(this.c.getView().getContext());
   }

   /**
    * e.d() runs only after at least one progress tick has set i.
    */
   public void d() {
      this.c.a(true);
      this.a(this.c.getView().getContext());
      if (this.i) {
         this.e.d();
      }
   }

   /**
    * For example, with close allowed, a close delay of 0 and autoplay on, c.d() runs at once.
    * Otherwise it waits for a_2.o or a progress tick past the delay. With auto-mute on, no focus
    * is requested; without it, focus is requested only for autoplay.
    */
   public void a(g2<VideoData> bannerAd, Context context) {
      VideoData videoData = (VideoData)bannerAd.getMediaData();
      if (videoData != null && videoData.getData() == null) {
         this.m = false;
      }

      this.h = bannerAd.isAllowClose();
      if (this.h && bannerAd.getAllowCloseDelay() == 0.0F && bannerAd.isAutoPlay()) {
         e0.a(StringDecryptor.decrypt(""));
         this.c.d();
      }

      this.f = bannerAd.getDuration();
      this.g = bannerAd.isAutoMute();
      if (this.g) {
         this.c.a(0);
      } else {
         if (bannerAd.isAutoPlay()) {
            this.b(context);
         }

         this.c.a(2);
      }
   }

   public void a(f2 banner) {
      this.c.d();
      this.c.a(banner);
   }

   /**
    * Receives player and audio-focus callbacks and routes them to the controller's outer methods
    * and shared flags.
    */
   public class a_2 implements d7.b_2 {
      private void a(int focusChange) {
         m4.this.a(focusChange);
      }

      @Override
      public void onAudioFocusChange(int focusChange) {
         boolean currentThread;
         if (Build.VERSION.SDK_INT >= 23) {
            currentThread = Looper.getMainLooper().isCurrentThread();
         } else {
            currentThread = Thread.currentThread() == Looper.getMainLooper().getThread();
         }

         if (currentThread) {
            m4.this.a(focusChange);
         } else {
            f0.c(() -> a(focusChange));
         }
      }

      @Override
      public void o() {
         // c.d() runs here only for a zero close delay; c.g() runs every time.
         if (m4.this.h && m4.this.a.getAllowCloseDelay() == 0.0F) {
            m4.this.c.d();
         }

         m4.this.c.g();
      }

      /**
       * Toggles g. When unmuted, c() and e.b(false) run; when muted, i() and e.b(true) run. The
       * flag is flipped after the player calls.
       */
      public void a() {
         if (!m4.this.g) {
            m4.this.c();
            m4.this.e.b(false);
            m4.this.g = true;
         } else {
            m4.this.i();
            m4.this.e.b(true);
            m4.this.g = false;
         }
      }

      @Override
      public void l() {
         // Tears down with a(), which abandons focus and destroys the player, before k.c().
         m4.this.e.g();
         m4.this.a();
         e0.a(StringDecryptor.decrypt(""));
         m4.this.k.c();
      }

      @Override
      public void a(String error) {
         StringBuilder message = new StringBuilder();
         message.append(StringDecryptor.decrypt(""));
         message.append(error);
         e0.a(message.toString());
         m4.this.e.f();
         if (m4.this.m) {
            e0.a(StringDecryptor.decrypt(""));
            m4.this.m = false;
            m4.this.f();
         } else {
            m4.this.a();
            m4.this.k.c();
         }
      }

      @Override
      public void a(float progress, float duration) {
         m4.this.c.setTimeChanged(progress);
         m4.this.l = false;
         if (!m4.this.i) {
            m4.this.i = true;
         }

         // Once progress reaches the close delay under autoplay, c.d() is called on every later
         // tick too.
         if (m4.this.h && m4.this.a.isAutoPlay() && m4.this.a.getAllowCloseDelay() <= progress) {
            m4.this.c.d();
         }

         if (progress <= m4.this.f) {
            m4.this.a(progress, duration);
            if (progress == m4.this.f) {
               this.onVideoCompleted();
            }
         } else {
            // Progress past the known duration is reported as finished.
            this.a(m4.this.f, m4.this.f);
         }
      }

      @Override
      public void f() {
      }

      @Override
      public void g() {
      }

      @Override
      public void onVideoCompleted() {
         // l makes the body run once per arrival at the end; j.a receives the player view's
         // context.
         if (!m4.this.l) {
            m4.this.l = true;
            e0.a(StringDecryptor.decrypt(""));
            m4.this.h();
            m4.this.j.a(m4.this.c.getView().getContext());
            m4.this.c.d();
            m4.this.c.h();
            m4.this.e.c();
         }
      }

      @Override
      public void h() {
      }

      @Override
      public void c() {
         m4.this.a(m4.this.c.getView().getContext());
         m4.this.e.e();
         m4.this.c.b();
      }

      @Override
      public void j() {
      }

      @Override
      public void b() {
         m4.this.f();
      }

      @Override
      public void m() {
         if (!m4.this.g) {
            m4.this.b(m4.this.c.getView().getContext());
         }

         m4.this.f();
      }

      @Override
      public void n() {
         m4.this.e.h();
         m4.this.c.a();
         if (m4.this.g) {
            m4.this.c();
         } else {
            m4.this.i();
         }
      }

      @Override
      public void a(float volume) {
         m4.this.c.b(volume <= 0.0F);
      }
   }
}
