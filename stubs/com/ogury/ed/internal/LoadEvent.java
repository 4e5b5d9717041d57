// Stand-in for Ogury ads load event (not served): a named load step of an ad.
package com.ogury.ed.internal;

public final class LoadEvent extends AdEvent {
    private final String name;
    private final Ad ad;

    public LoadEvent(String name, Ad ad) {
        this.name = name;
        this.ad = ad;
    }

    public String getName() {
        return name;
    }

    public Ad getAd() {
        return ad;
    }
}
