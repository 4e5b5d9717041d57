/*
 * Holds one referrer parsed from a JSON string, together with its source, install time, and an
 * optional click time and extra JSON. parse returns null when a value it looks up is empty or
 * missing, or when parsing throws. create reads the campaign value and whether its key is present.
 * The two setters return this, so they can be chained after parse or create.
 */
package com.my.tracker.obfuscated;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public final class ReferrerData {
    private final String source;
    private final JSONObject json;
    private final String campaign;
    private final boolean hasCampaign;
    private final long installTime;
    /**
     * Boxed so getClickTime returns null until setClickTime is called.
     */
    private Long clickTime;
    private JSONObject extras;

    ReferrerData(final JSONObject json, final String source, final String campaign, final boolean hasCampaign, final long installTime) {
        this.source = source;
        this.json = json;
        this.campaign = campaign;
        this.hasCampaign = hasCampaign;
        this.installTime = installTime;
    }

    /**
     * Callers must check for null, which comes back both for a missing or empty looked-up value
     * and for any parse error.
     */
    public static ReferrerData parse(final String referrer, final String source, final long installTime) {
        try {
            final JSONObject json = new JSONObject(referrer);

            final String sdk = json.optString(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(sdk)) {
                s0.a(StringDecryptor.decrypt("") + referrer);
                return null;
            }

            return create(json, source, installTime);
        } catch (final Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }

        return null;
    }

    public static ReferrerData create(final JSONObject json, final String source, final long installTime) {
        // optString gives an empty string when its key is missing, while hasCampaign is read with
        // has, which reports whether a key is present.
        final String campaign = json.optString(StringDecryptor.decrypt(""));
        final boolean hasCampaign = json.has(StringDecryptor.decrypt(""));
        return new ReferrerData(json, source, campaign, hasCampaign, installTime);
    }

    /**
     * Changes and returns this same object, so a parsed instance is not immutable.
     */
    public ReferrerData setClickTime(final long clickTime) {
        this.clickTime = clickTime;
        return this;
    }

    /**
     * extras stays null unless this setter is called.
     */
    public ReferrerData setExtras(final JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public String getSource() {
        return source;
    }

    public Long getClickTime() {
        return clickTime;
    }

    public String getCampaign() {
        return campaign;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public long getInstallTime() {
        return installTime;
    }

    public boolean hasCampaign() {
        return hasCampaign;
    }
}
