// Stand-in for OMID (applovin copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.applovin.a;

public interface c_2 {
    void a(float volume);
}
