// Stand-in for ironSource network SDK product callback (not served): passed with a request only.
package com.ironsource.sdk.j;

public interface a_2 {
}
