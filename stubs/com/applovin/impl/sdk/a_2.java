// Stand-in for AppLovin SDK internal activity lifecycle manager a_2 (not served): keeps the resumed activity and forwards lifecycle callbacks.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public class a_2 extends com.applovin.impl.sdk.utils.a_2 {
    private final Application application;
    private WeakReference<Activity> current = new WeakReference<>(null);

    public a_2(Context context) {
        Context app = context.getApplicationContext();
        this.application = app instanceof Application ? (Application) app : null;
        if (application != null) application.registerActivityLifecycleCallbacks(this);
    }

    public Activity a() {
        return current.get();
    }

    public void a(Application.ActivityLifecycleCallbacks callbacks) {
        if (application != null) application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void b(Application.ActivityLifecycleCallbacks callbacks) {
        if (application != null) application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
