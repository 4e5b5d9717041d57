// Stand-in for OMID (applovin copy) Position (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
