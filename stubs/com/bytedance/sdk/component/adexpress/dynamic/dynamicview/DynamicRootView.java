// Stand-in for the ad SDK's dynamic view root (not served): a FrameLayout that reports render errors to its listener; the widgets that would draw a node tree are not here, so a tree adds no views.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.b.j;
import com.bytedance.sdk.component.adexpress.b.l;
import com.bytedance.sdk.component.adexpress.b.m;
import com.bytedance.sdk.component.adexpress.dynamic.b.h;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

public class DynamicRootView extends FrameLayout {
    private j renderListener;
    private h root;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver receiver, boolean bannerEx, l request, com.bytedance.sdk.component.adexpress.dynamic.d.a_2 options) {
        super(context);
    }

    public void setRenderListener(j listener) {
        this.renderListener = listener;
    }

    public void a(int errorCode) {
        if (renderListener != null) {
            renderListener.a(new m(false, errorCode));
        }
    }

    public void a(h node, int type) {
        this.root = node;
    }
}
