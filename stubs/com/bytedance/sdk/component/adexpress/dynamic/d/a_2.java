// Stand-in for the ad SDK's dynamic view touch options (not served): takes the render listener, the frame view and the clicked view.
package com.bytedance.sdk.component.adexpress.dynamic.d;

import android.view.View;

public interface a_2 {
    void a(com.bytedance.sdk.component.adexpress.b.j listener);

    void b(View frameView);

    void a(View clickView);
}
