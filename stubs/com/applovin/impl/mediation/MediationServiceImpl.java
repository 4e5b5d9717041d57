// Stand-in for the AppLovin mediation service (not served): no adapter is present, so every signal and every load fails.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.sdk.n;
import com.applovin.mediation.MaxAdFormat;

public class MediationServiceImpl {
    private final n sdk;

    public MediationServiceImpl(n sdk) {
        this.sdk = sdk;
    }

    public void collectSignal(MaxAdFormat format, com.applovin.impl.mediation.a.h parameters, Context context,
                              com.applovin.impl.mediation.a.g.a_2 listener) {
        listener.a(com.applovin.impl.mediation.a.g.a(parameters, "No adapter available"));
    }

    public void loadThirdPartyMediatedAd(String adUnitId, com.applovin.impl.mediation.a.a_2 ad, Activity activity,
                                         com.applovin.impl.mediation.c.a_2 listener) {
        listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(204, "No fill"));
    }
}
