// Stand-in for ironSource internal capping config (not served): how many shows are allowed in a time window.
package com.ironsource.mediationsdk.utils;

public class c_2 {
    public int e;
    public long i;
}
