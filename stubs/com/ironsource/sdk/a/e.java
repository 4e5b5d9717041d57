// Stand-in for ironSource network SDK request state helper (not served): the state of a request, as text.
package com.ironsource.sdk.a;

public final class e {
    public static String a(com.ironsource.sdk.g.c_2 requestInfo) {
        return String.valueOf(requestInfo.c);
    }

    public static String a(com.ironsource.sdk.g.c_2 requestInfo, com.ironsource.sdk.g.d.e productType) {
        return productType + ":" + requestInfo.c;
    }
}
