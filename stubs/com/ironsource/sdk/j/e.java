// Stand-in for ironSource network SDK init listener (not served): the SDK could not start.
package com.ironsource.sdk.j;

public interface e {
    void a(String errorMessage);
}
