// Stand-in for myTarget internal AdBannerBase2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdBannerBase2 {
}
