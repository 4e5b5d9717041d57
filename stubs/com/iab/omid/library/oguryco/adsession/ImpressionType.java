// Stand-in for OMID (oguryco copy) ImpressionType (not served): the values its callers name.
package com.iab.omid.library.oguryco.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, LOADED, BEGIN_TO_RENDER
}
