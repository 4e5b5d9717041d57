// Stand-in for OMID (corpmailru copy) InteractionType (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession.media;

public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
