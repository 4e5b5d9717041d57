// Stand-in for Appodeal internal request result (not served): a = the request failed.
package com.appodeal.ads;

public enum i1 {
    a
}
