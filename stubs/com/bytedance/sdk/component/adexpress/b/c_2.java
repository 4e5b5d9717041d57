// Stand-in for the ad SDK's express view backup listener (not served): asked to show the backup view in a group; answers whether it did.
package com.bytedance.sdk.component.adexpress.b;

import android.view.ViewGroup;

public interface c_2 {
    boolean a(ViewGroup viewGroup, int type);
}
