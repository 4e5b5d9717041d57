// Stand-in for OMID (applovin copy) FriendlyObstructionPurpose (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
