// Stand-in for ironSource internal error logger settings (not served): kept by the network SDK config only.
package com.ironsource.mediationsdk.utils;

public class p {
}
