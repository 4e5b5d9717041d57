// Stand-in for OMID (adcolony copy) Owner (not served): the values its callers name.
package com.iab.omid.library.adcolony.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
