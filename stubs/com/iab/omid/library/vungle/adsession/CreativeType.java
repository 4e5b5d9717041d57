// Stand-in for OMID (vungle copy) CreativeType (not served): the values its callers name.
package com.iab.omid.library.vungle.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
