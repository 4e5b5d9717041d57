// Stand-in for OMID (appodeal copy) CreativeType (not served): the values its callers name.
package com.iab.omid.library.appodeal.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
