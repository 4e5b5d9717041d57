// Stand-in for ironSource internal ad-unit settings (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.model;

public class q {
}
