// Stand-in for OMID (appodeal copy) ImpressionType (not served): the values its callers name.
package com.iab.omid.library.appodeal.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, LOADED, BEGIN_TO_RENDER
}
