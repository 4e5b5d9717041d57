// Stand-in for ironSource internal reload owner (not served): asked to reload when the reload timer fires.
package com.ironsource.mediationsdk;

public interface ae {
    void d();
}
