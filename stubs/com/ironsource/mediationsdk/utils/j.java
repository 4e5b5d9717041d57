// Stand-in for ironSource internal server settings (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.utils;

public class j {
}
