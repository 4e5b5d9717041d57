// Stand-in for OMID (ironsrc copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.ironsrc.a;

public interface c_2 {
    void a(float volume);
}
