// Stand-in for OMID (vungle copy) ImpressionType (not served): the values its callers name.
package com.iab.omid.library.vungle.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, LOADED, BEGIN_TO_RENDER
}
