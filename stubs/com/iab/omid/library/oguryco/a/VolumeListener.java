// Stand-in for OMID (oguryco copy) volume listener (not served): told the normalized volume.
package com.iab.omid.library.oguryco.a;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
