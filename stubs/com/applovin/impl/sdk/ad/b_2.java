// Stand-in for AppLovin SDK internal ad source b_2 (not served): where an ad came from.
package com.applovin.impl.sdk.ad;

public enum b_2 {
    a,
    b,
    c,
    d,
    e
}
