// Stand-in for the ad SDK's express-ad click callback (not served).
package com.bytedance.sdk.component.adexpress.display;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface ClickListener {
    void onClick(View view, int position, ClickInfo click);
}
