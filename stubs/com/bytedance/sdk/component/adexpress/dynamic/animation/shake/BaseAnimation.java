// Stand-in for the ad SDK's dynamic view animation base (not served): builds the animators of a view from its config item; configure() hands the animator back as it is.
package com.bytedance.sdk.component.adexpress.dynamic.animation.shake;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;

import java.util.List;

public abstract class BaseAnimation {
    protected View view;
    protected ConfigItem info;
    protected List<ObjectAnimator> animators;

    public BaseAnimation(View view, ConfigItem info) {
        this.view = view;
        this.info = info;
        this.animators = createAnimators();
    }

    abstract List<ObjectAnimator> createAnimators();

    ObjectAnimator configure(ObjectAnimator animator) {
        return animator;
    }
}
