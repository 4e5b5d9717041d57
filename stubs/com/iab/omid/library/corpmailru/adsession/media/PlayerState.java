// Stand-in for OMID (corpmailru copy) PlayerState (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession.media;

public enum PlayerState {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
