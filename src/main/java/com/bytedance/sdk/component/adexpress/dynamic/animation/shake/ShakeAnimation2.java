/*
 * Builds the shake animation for a dynamic ad view. It creates one float ObjectAnimator on a view
 * property named by a decrypted string and returns it to the BaseAnimation superclass as a
 * one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.shake;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.display2.ScreenUtils;
import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation2 extends BaseAnimation {

    /**
     * shake动画
     */
    public ShakeAnimation2(View view, ConfigItem info) {
        super(view, info);
    }


    /**
     *  如果有多个动画请添加多个animator
     */
    @Override
    List<ObjectAnimator> createAnimators() {
        // Keyframes move the property from 0 to +20dp, back to 0, to -20dp and back to 0, with dp
        // turned into pixels through the shared context. The config duration is in seconds, so 0.5
        // becomes 500 ms, and the int cast drops any fraction of a millisecond.
        ObjectAnimator shake0 = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(""), 0f,
                ScreenUtils.dpToPx(AdExpressSettings.getContext(), 20), 0f,
                -ScreenUtils.dpToPx(AdExpressSettings.getContext(), 20), 0f).setDuration((int) (info.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        // The animator goes through the base class's configure first, and whatever configure
        // returns is what gets listed.
        animators.add(configure(shake0));

        return animators;
    }
}
