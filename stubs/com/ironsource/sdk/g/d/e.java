// Stand-in for ironSource network SDK product states (not served).
package com.ironsource.sdk.g.d;

public enum e {
    a,
    c,
    e
}
