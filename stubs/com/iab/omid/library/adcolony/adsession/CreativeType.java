// Stand-in for OMID (adcolony copy) CreativeType (not served): the values its callers name.
package com.iab.omid.library.adcolony.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
