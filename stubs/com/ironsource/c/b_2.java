// Stand-in for ironSource internal ad SDK config (not served): passed to the settings holder only.
package com.ironsource.c;

public class b_2 {
}
