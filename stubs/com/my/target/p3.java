// Stand-in for myTarget internal p3 (not served): puts the OM script into HTML; hands on to
// OmSourceProcessor.injectScriptIntoHtml.
package com.my.target;

public class p3 {
    public static String a(String a0) {
        return OmSourceProcessor.injectScriptIntoHtml(a0);
    }
}
