// Stand-in for OMID (ironsrc copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.ironsrc.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
