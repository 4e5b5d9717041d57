// Stand-in for OMID (corpmailru copy) Owner (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
