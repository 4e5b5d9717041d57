// Stand-in for the ad SDK's dynamic render listener (not served): a render result, and clicks.
package com.bytedance.sdk.component.adexpress.b;

import android.view.View;

public interface j {
    void a(m result);

    void a(View view, int area, com.bytedance.sdk.component.adexpress.b_2 click);
}
