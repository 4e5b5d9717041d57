// Stand-in for OMID (vungle copy) Owner (not served): the values its callers name.
package com.iab.omid.library.vungle.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
