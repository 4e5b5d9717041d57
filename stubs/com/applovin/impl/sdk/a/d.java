// Stand-in for AppLovin SDK internal friendly obstruction d (not served): a view, why it covers the ad, and a note.
package com.applovin.impl.sdk.a;

import android.view.View;

import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

public class d {
    private final View a;
    private final FriendlyObstructionPurpose b;
    private final String c;

    public d(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        this.a = view;
        this.b = purpose;
        this.c = detailedReason;
    }

    public View a() {
        return a;
    }

    public FriendlyObstructionPurpose b() {
        return b;
    }

    public String c() {
        return c;
    }

    @Override
    public String toString() {
        return "FriendlyObstruction{view=" + a + ", purpose=" + b + ", reason=" + c + "}";
    }
}
