// Stand-in for OMID (applovin copy) InteractionType (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession.media;

public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
