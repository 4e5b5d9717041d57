// Stand-in for ironSource network SDK activity callbacks (not served): tells the SDK when an activity pauses or resumes.
package com.ironsource.sdk.d;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class a_2 implements Application.ActivityLifecycleCallbacks {
    private final b_2 sdk;

    a_2(b_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sdk.e(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sdk.d(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
