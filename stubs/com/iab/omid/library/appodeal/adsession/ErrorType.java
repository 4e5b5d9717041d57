// Stand-in for OMID (appodeal copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.appodeal.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
