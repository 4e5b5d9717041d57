// Stand-in for the ad SDK's animation of one more kind (not served): this kind's animation is not here, so it animates nothing.
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class k extends d {
    public k(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info) {
        super(view, info);
    }

    @Override
    List<ObjectAnimator> a() {
        return new ArrayList<>();
    }
}
