// Stand-in for Appodeal ad type (not served): the kind of ad a waterfall is for; passed along, never read here.
package com.appodeal.ads;

public enum AdType {
}
