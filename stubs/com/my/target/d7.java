// Stand-in for myTarget internal d7 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class d7 {
    public static interface b_2 extends android.media.AudioManager.OnAudioFocusChangeListener {
        void onAudioFocusChange(int a0);
        void o();
        void l();
        void a(String a0);
        void a(float a0, float a1);
        void f();
        void g();
        void onVideoCompleted();
        void h();
        void c();
        void j();
        void b();
        void m();
        void n();
        void a(float a0);
    }
}
