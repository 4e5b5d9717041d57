// Stand-in for AppLovin SDK internal view helper b_2 (not served): moves a view into a parent, out of any parent it was in.
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class b_2 {
    public static void a(ViewGroup parent, View child) {
        if (parent == null || child == null) return;
        ViewParent current = child.getParent();
        if (current == parent) return;
        if (current instanceof ViewGroup) ((ViewGroup) current).removeView(child);
        parent.addView(child);
    }
}
