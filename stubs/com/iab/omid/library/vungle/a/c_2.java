// Stand-in for OMID (vungle copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.vungle.a;

public interface c_2 {
    void a(float volume);
}
