// Stand-in for the ad SDK's dynamic click callback (not served).
package com.bytedance.sdk.component.adexpress.b;

import android.view.View;

public interface g {
    void a(View view, int area, com.bytedance.sdk.component.adexpress.b_2 click);
}
