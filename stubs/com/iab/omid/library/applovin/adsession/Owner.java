// Stand-in for OMID (applovin copy) Owner (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
