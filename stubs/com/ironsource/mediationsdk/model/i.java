// Stand-in for ironSource internal interstitial config (not served): auction settings and limits.
package com.ironsource.mediationsdk.model;

public class i {
    public com.ironsource.mediationsdk.adunit.c.a_2.Settings i = new com.ironsource.mediationsdk.adunit.c.a_2.Settings();
    public int c;
    public int e;
    public int f;
}
