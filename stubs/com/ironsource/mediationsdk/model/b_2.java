// Stand-in for ironSource internal ad metadata (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.model;

public class b_2 {
}
