// Stand-in for Ogury ads ad (not served): ids, format and its tracking URLs.
package com.ogury.ed.internal;

public final class Ad {
    private final String id;
    private final String unitId;
    private final String format;
    private final AdUnit adUnit;
    private final String loadTrackingUrl;
    private final String sessionTrackingUrl;

    public Ad(String id, String unitId, String format, AdUnit adUnit, String loadTrackingUrl, String sessionTrackingUrl) {
        this.id = id;
        this.unitId = unitId;
        this.format = format;
        this.adUnit = adUnit;
        this.loadTrackingUrl = loadTrackingUrl;
        this.sessionTrackingUrl = sessionTrackingUrl;
    }

    public String getId() {
        return id;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getFormat() {
        return format;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public String getLoadTrackingUrl() {
        return loadTrackingUrl;
    }

    public String getSessionTrackingUrl() {
        return sessionTrackingUrl;
    }
}
