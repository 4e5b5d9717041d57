// Stand-in for OMID (corpmailru copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
