// Stand-in for OMID (ironsrc copy) Owner (not served): the values its callers name.
package com.iab.omid.library.ironsrc.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
