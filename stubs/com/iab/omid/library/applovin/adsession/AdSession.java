// Stand-in for OMID (applovin copy) ad session (not served): made from a configuration and a context once Omid is
// active; see a_2.
package com.iab.omid.library.applovin.adsession;

import android.view.View;

import com.iab.omid.library.applovin.d.e;

public abstract class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        e.a();
        e.a(configuration, "AdSessionConfiguration is null");
        e.a(context, "AdSessionContext is null");
        return new a_2(configuration, context);
    }

    public abstract void start();

    public abstract void finish();

    public abstract void registerAdView(View adView);

    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason);

    public abstract void removeAllFriendlyObstructions();

    public abstract void error(ErrorType errorType, String message);
}
