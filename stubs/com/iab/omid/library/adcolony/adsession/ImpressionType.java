// Stand-in for OMID (adcolony copy) ImpressionType (not served): the values its callers name.
package com.iab.omid.library.adcolony.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, LOADED, BEGIN_TO_RENDER
}
