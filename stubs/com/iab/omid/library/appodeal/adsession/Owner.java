// Stand-in for OMID (appodeal copy) Owner (not served): the values its callers name.
package com.iab.omid.library.appodeal.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
