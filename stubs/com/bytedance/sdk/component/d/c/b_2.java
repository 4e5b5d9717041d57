// Stand-in for the ad SDK's image-loader factory (not served): makes a loader from the settings.
package com.bytedance.sdk.component.d.c;

import android.content.Context;

import com.bytedance.sdk.component.d.m;

public class b_2 {
    public static m a(Context context, com.bytedance.sdk.component.d.c.e.a_2 settings) {
        return new m(settings.b(), settings.c());
    }
}
