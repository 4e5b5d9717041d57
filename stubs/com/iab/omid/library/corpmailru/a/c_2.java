// Stand-in for OMID (corpmailru copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.corpmailru.a;

public interface c_2 {
    void a(float volume);
}
