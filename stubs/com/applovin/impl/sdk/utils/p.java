// Stand-in for AppLovin SDK internal view fades p (not served): fades a view in or out over a duration, then runs a task.
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class p {
    public static void a(final View view, long durationMillis, final Runnable onDone) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(durationMillis);
        fade.setAnimationListener(listener(onDone));
        view.startAnimation(fade);
    }

    public static void b(final View view, long durationMillis, final Runnable onDone) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(durationMillis);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                if (onDone != null) onDone.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fade);
    }

    private static Animation.AnimationListener listener(final Runnable onDone) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onDone != null) onDone.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
