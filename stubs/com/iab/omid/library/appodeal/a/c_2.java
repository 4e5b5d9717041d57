// Stand-in for OMID (appodeal copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.appodeal.a;

public interface c_2 {
    void a(float volume);
}
