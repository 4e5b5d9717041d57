// Stand-in for Ogury ads request config (not served): the ad format asked for.
package com.ogury.ed.internal;

public final class AdRequestConfig {
    private final String format;

    public AdRequestConfig(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
