// Stand-in for Ogury ads ad unit (not served): its id.
package com.ogury.ed.internal;

public final class AdUnit {
    private final String id;

    public AdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
