// Stand-in for OMID (corpmailru copy) FriendlyObstructionPurpose (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
