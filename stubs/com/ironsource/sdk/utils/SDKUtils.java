// Stand-in for ironSource network SDK utilities (not served): URL encoding, the SDK version, the network config (none) and product types.
package com.ironsource.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class SDKUtils {
    private static JSONObject networkConfiguration = new JSONObject();

    public static String encodeString(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decodeString(String value) {
        if (value == null) {
            return "";
        }
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Gives an empty string in this stub, unlike the ironSource SDK, where this call returns the
     * version name of the SDK itself.
     */
    public static String getSDKVersion() {
        return "";
    }

    public static JSONObject getNetworkConfiguration() {
        return networkConfiguration;
    }

    public static com.ironsource.sdk.g.d.e getProductType(String productType) {
        for (com.ironsource.sdk.g.d.e type : com.ironsource.sdk.g.d.e.values()) {
            if (type.toString().equalsIgnoreCase(productType)) {
                return type;
            }
        }
        return null;
    }
}
