// Stand-in for ironSource internal placement info (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.model;

public class d {
}
