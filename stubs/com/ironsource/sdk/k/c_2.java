// Stand-in for ironSource network SDK file download listener (not served): a file was saved, or failed.
package com.ironsource.sdk.k;

public interface c_2 {
    void a(com.ironsource.sdk.h.c_2 file);

    void a(com.ironsource.sdk.h.c_2 file, com.ironsource.sdk.g.e error);
}
