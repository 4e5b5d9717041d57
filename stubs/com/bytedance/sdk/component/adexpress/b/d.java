// Stand-in for the ad SDK's dynamic renderer interface (not served): its view, render with a callback, and its render type.
package com.bytedance.sdk.component.adexpress.b;

import android.view.View;

public interface d {
    View e();

    void a(f callback);

    int c();
}
