// Stand-in for the ad SDK's express view seen by the activity tracker (not served): told when an activity is gone.
package com.bytedance.sdk.component.adexpress;

import android.app.Activity;

public interface a_2 {
    void a(Activity activity);
}
