// Stand-in for OMID (oguryco copy) Owner (not served): the values its callers name.
package com.iab.omid.library.oguryco.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
