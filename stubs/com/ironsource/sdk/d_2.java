// Stand-in for ironSource network SDK request describer (not served): the product name of a request.
package com.ironsource.sdk;

public final class d_2 {
    public static String a(b_2 request) {
        return request.a() ? "banner" : "interstitial";
    }
}
