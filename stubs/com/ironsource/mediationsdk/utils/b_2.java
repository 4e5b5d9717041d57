// Stand-in for ironSource internal settings storage (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.utils;

public class b_2 {
}
