// Stand-in for OMID (applovin copy) PlayerState (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession.media;

public enum PlayerState {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
