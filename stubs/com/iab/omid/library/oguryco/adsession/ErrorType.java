// Stand-in for OMID (oguryco copy) ErrorType (not served): the values its callers name.
package com.iab.omid.library.oguryco.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
