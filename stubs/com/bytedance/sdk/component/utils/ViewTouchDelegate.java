// Stand-in for the ad SDK's enlarged touch area (not served): a TouchDelegate over a rectangle.
package com.bytedance.sdk.component.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewTouchDelegate extends TouchDelegate {
    public ViewTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
