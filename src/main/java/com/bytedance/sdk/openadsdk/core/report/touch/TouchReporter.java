/*
 * Collects click geometry from an express ad view and forwards it to a listener. The listener,
 * frame view and click view are set through the overridden setters, and both views are held weakly
 * so the reporter does not keep them alive. When a click arrives, sendTouchInfo packs the down and
 * up coordinates, the frame view's location and size, the click area and a tag string into an h
 * built with h.a_2. It then passes that object, with the view's int tag, to the listener. Without
 * a listener nothing is reported.
 */
package com.bytedance.sdk.openadsdk.core.report.touch;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.b.j;
import com.bytedance.sdk.component.adexpress.dynamic.d.a_2;
import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.core.click.c_2;
import com.bytedance.sdk.openadsdk.core.config.h;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;

public class TouchReporter extends c_2 implements a_2 {
    private j listener;
    protected WeakReference<View> frameView;
    protected WeakReference<View> clickView;

    @Override
    public void a(j listener) {
        this.listener = listener;
    }

    @Override
    public void b(View frameView) {
        this.frameView = new WeakReference<>(frameView);
    }

    @Override
    public void a(View clickView) {
        this.clickView = new WeakReference<>(clickView);
    }

    @Override
    public void a(View view, float downX, float downY, float upX, float upY, SparseArray<c_2.a_2> clickArea, boolean resultByCloudControl) {
        // The view's default tag must be an Integer; a null tag causes an unboxing exception and
        // another type causes a cast exception here, before anything is reported.
        int repeatOperationCode = (int) view.getTag();
        sendTouchInfo(view, repeatOperationCode, downX, downY, upX, upY, clickArea);
    }

    private void sendTouchInfo(View view, int repeatOperationCode, float downX, float downY, float upX, float upY, SparseArray<c_2.a_2> clickArea) {
        if (listener != null) {
            int[] viewVisibleLocation = new int[2];
            int[] viewSize = new int[2];
            // Without a frame view, location and size stay at 0,0 from the freshly allocated
            // arrays.
            if (frameView != null) {
                viewVisibleLocation = s.a(frameView.get());
                viewSize = s.c(frameView.get());
            }

            // 获取id定位值
            String resultTag = "";
            try {
                // The tag key is a resource id resolved through t.e, and any failure in that
                // lookup leaves resultTag as the empty string.
                if (view.getTag(t.e(view.getContext(), StringDecryptor.decrypt(""))) != null) {
                    resultTag = String.valueOf(view.getTag(t.e(view.getContext(),
                            StringDecryptor.decrypt(""))));
                }
            } catch (Exception e) {
            }

            // w, x and C are fields inherited from c_2, and their values are read as they stand at
            // the moment of the click.
            h expressResult = new h.a_2()
                    .d(downX).c(downY)
                    .b(upX).a(upY)
                    .b(w).a(x)
                    .b(viewVisibleLocation[0])
                    .c(viewVisibleLocation[1])
                    .d(viewSize[0])
                    .e(viewSize[1])
                    .a(clickArea)
                    .a(C)
                    .a(resultTag)
                    .a();
            listener.a(view, repeatOperationCode, expressResult);
        }
    }
}
