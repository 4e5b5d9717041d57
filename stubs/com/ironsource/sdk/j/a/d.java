// Stand-in for ironSource network SDK product callbacks (not served).
package com.ironsource.sdk.j.a;

public interface d extends a_2 {
}
