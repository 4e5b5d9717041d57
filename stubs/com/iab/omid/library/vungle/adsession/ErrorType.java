// Stand-in for OMID (vungle copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.vungle.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
