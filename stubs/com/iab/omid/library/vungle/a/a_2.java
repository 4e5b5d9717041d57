// Stand-in for OMID (vungle copy) volume normalizer (not served): current / max, clamped to 0..1.
package com.iab.omid.library.vungle.a;

public class a_2 {
    public float a(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0.0f;
        }
        float volume = (float) current / max;
        return volume > 1.0f ? 1.0f : volume;
    }
}
