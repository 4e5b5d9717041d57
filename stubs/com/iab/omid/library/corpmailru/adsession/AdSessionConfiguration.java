// Stand-in for OMID (corpmailru copy) session configuration (not served): creative and impression type and who owns
// impression and media events, checked by the owner rules of Validator.
package com.iab.omid.library.corpmailru.adsession;

import com.iab.omid.library.corpmailru.utils.Validator;

public class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    /**
     * This stub has no JSON output, so this flag is stored but never read; the public OMID class
     * writes it, with the owners and types, into its JSON object.
     */
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner == null ? Owner.NONE : mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        Validator.checkNotNull(creativeType, "CreativeType is null");
        Validator.checkNotNull(impressionType, "ImpressionType is null");
        Validator.checkNotNull(impressionOwner, "Impression owner is null");
        Validator.checkCreativeOwner(impressionOwner, creativeType, impressionType);
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner,
                isolateVerificationScripts);
    }

    public boolean isNativeImpressionOwner() {
        return impressionOwner == Owner.NATIVE;
    }

    public boolean isNativeMediaEventsOwner() {
        return mediaEventsOwner == Owner.NATIVE;
    }
}
