// Stand-in for OMID (corpmailru copy) Position (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
