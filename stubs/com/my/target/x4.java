// Stand-in for myTarget internal x4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.view.View;
import android.webkit.WebView;

public interface x4 {
    void destroy();
    void a(x4.a_2 a0);
    void a(t2 a0, d2 a1);
    void a(WebView a0);
    void b();
    void a();
    void a(String a0);
    void a(int a0);
    View j();
    View getCloseButton();
    void b(String a0);
    void e();
    public static interface a_2 extends com.my.target.p4.a_2 {
        void b(android.content.Context a0);
        void a(android.webkit.WebView a0);
        void a(com.my.target.z1 a0, android.content.Context a1);
        void onNoAd(String a0);
    }
}
