// Stand-in for ironSource internal rewarded-video config (not served): auction settings and limits.
package com.ironsource.mediationsdk.model;

public class p {
    public com.ironsource.mediationsdk.adunit.c.a_2.Settings l = new com.ironsource.mediationsdk.adunit.c.a_2.Settings();
    public int c;
    public int e;
    public int j;
    public int i;
}
