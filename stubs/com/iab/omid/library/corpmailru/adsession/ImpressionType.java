// Stand-in for OMID (corpmailru copy) ImpressionType (not served): the values its callers name.
package com.iab.omid.library.corpmailru.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, LOADED, BEGIN_TO_RENDER
}
