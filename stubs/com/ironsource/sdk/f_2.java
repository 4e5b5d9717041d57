// Stand-in for ironSource network SDK internal API (not served).
package com.ironsource.sdk;

public interface f_2 {
}
