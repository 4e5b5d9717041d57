// Stand-in for Ogury ads request serializer (not served): writes the ad request body as JSON.
package com.ogury.ed.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestSerializer {
    public static final AdRequestSerializer INSTANCE = new AdRequestSerializer();

    private AdRequestSerializer() {
    }

    public static String serialize(AdRequestContext context, AdTarget target, String requestId, AppMetadata appMetadata)
            throws JSONException {
        JSONObject body = new JSONObject();
        body.put("request_id", requestId);
        body.put("session_id", context.session.getSessionId());
        body.put("format", target.getFormat());
        body.putOpt("ad_unit_id", target.getAdUnitId());
        body.putOpt("campaign_id", target.getCampaignId());
        body.put("device_model", context.device.getModel());
        body.put("os_version", context.device.getSdkInt());
        if (appMetadata != null) {
            body.putOpt("package_name", appMetadata.getPackageName());
            body.putOpt("app_version", appMetadata.getVersionName());
        }
        return body.toString();
    }
}
