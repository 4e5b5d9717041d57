// Stand-in for myTarget internal AdBannerBase2 (not served): the base of every banner (z1 and the banners made on it).
package com.my.target;

public class AdBannerBase2 {
}
