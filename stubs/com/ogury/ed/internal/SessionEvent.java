// Stand-in for Ogury ads session event (not served): type, value and optional detail and extra of an ad's session.
package com.ogury.ed.internal;

public final class SessionEvent extends AdEvent {
    private final Ad ad;
    private final String type;
    private final String value;
    private final String detail;
    private final String extra;

    public SessionEvent(Ad ad, String type, String value, String detail, String extra) {
        this.ad = ad;
        this.type = type;
        this.value = value;
        this.detail = detail;
        this.extra = extra;
    }

    public Ad getAd() {
        return ad;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }
}
