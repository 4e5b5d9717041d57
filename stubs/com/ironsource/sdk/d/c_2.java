// Stand-in for ironSource network SDK internal API (not served).
package com.ironsource.sdk.d;

public interface c_2 {
}
