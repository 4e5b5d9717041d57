// Stand-in for the AppLovin mediation adapter initializer (not served): no adapter is present, so each start only reports done.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.sdk.n;

import java.util.concurrent.atomic.AtomicBoolean;

public class MediationInitializer {
    private final n sdk;
    private final AtomicBoolean started = new AtomicBoolean();

    public MediationInitializer(n sdk) {
        this.sdk = sdk;
    }

    public boolean a() {
        return started.get();
    }

    public void a(Activity activity) {
        started.set(true);
    }

    public void a(com.applovin.impl.mediation.a.f parameters, Activity activity) {
        started.set(true);
    }

    public void a(com.applovin.impl.mediation.a.f parameters, Activity activity, Runnable onDone) {
        started.set(true);
        if (onDone != null) onDone.run();
    }
}
