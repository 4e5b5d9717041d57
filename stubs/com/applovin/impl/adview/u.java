// Stand-in for AppLovin SDK internal overlay WebView manager u (not served): passes the overlay's clicks and page events to a weak listener.
package com.applovin.impl.adview;

import com.applovin.impl.sdk.n;

import java.lang.ref.WeakReference;

public class u {
    public interface a_2 {
        void a(t view);

        void b(t view);

        void c(t view);
    }

    private final n sdk;
    private WeakReference<a_2> listener = new WeakReference<>(null);

    public u(n sdk) {
        this.sdk = sdk;
    }

    public void a(WeakReference<? extends a_2> listener) {
        this.listener = new WeakReference<a_2>(listener.get());
    }

    public void a(t view, String url) {
        a_2 current = listener.get();
        if (current == null) return;
        if (url != null && url.contains("close")) {
            current.c(view);
        } else if (url != null && url.contains("skip")) {
            current.b(view);
        } else {
            current.a(view);
        }
    }
}
