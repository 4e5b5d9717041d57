// Stand-in for OMID (applovin copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.applovin.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
