// Stand-in for myTarget internal AdRequest2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdRequest2 {
    public static class AdRequestParams {
    }
}
