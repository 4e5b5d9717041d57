// Stand-in for ironSource internal instance settings (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.model;

public class e {
}
