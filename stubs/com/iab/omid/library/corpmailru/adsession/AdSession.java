// Stand-in for OMID (corpmailru copy) ad session (not served): made from a configuration and a context once Omid is
// active; see InternalAdSession.
package com.iab.omid.library.corpmailru.adsession;

import android.view.View;

import com.iab.omid.library.corpmailru.utils.Validator;

public abstract class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        Validator.checkOmidActive();
        Validator.checkNotNull(configuration, "AdSessionConfiguration is null");
        Validator.checkNotNull(context, "AdSessionContext is null");
        return new InternalAdSession(configuration, context);
    }

    public abstract void start();

    public abstract void finish();

    public abstract void registerAdView(View adView);

    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason);

    public abstract void removeAllFriendlyObstructions();

    public abstract void error(ErrorType errorType, String message);
}
