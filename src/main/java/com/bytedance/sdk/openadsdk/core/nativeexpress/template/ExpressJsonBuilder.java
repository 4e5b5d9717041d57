/*
 * Turns an ad model into JSON objects that describe the ad for template rendering; every key and
 * some fixed values come from StringDecryptor.decrypt. buildExpressInfo builds the root object: a
 * fixed pair, a nested object with the template size, the object built by buildNativeInfo, a
 * template URL and a version. The URL goes through the static cachedUrl, which each call first
 * clears or overwrites from the ad's resource info or from the ResourceCache entry for its id.
 * Both builders return null if any step throws. getItemValue finds a material image by URL and
 * returns its value.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.template;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ImageInfo;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpressJsonBuilder {
    /**
     * Shared by all calls, but each call either clears it or overwrites it before it is written
     * out, so the emitted URL comes from that call's ad or from its cache entry.
     */
    private static String cachedUrl = "";

    /**
     * True only when the info is non-null and both its id and its URL are non-empty.
     */
    public static boolean isInfoValid(AdModel.ResourceInfo resourceInfo) {
        return (resourceInfo == null || TextUtils.isEmpty(resourceInfo.getId()) || TextUtils.isEmpty(resourceInfo.getUrl())) ? false : true;
    }

    public static JSONObject buildExpressInfo(float template_width, float template_height, boolean isExpress, AdModel ad) {
        String template_url;
        String version;
        JSONObject root = new JSONObject();
        try {
            // A valid info always has a non-empty URL, so cachedUrl is overwritten below; clearing
            // it here covers the invalid case, so another ad's URL is never emitted.
            if (!isInfoValid(ad.getResourceInfo())) {
                cachedUrl = "";
            }
            root.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            JSONObject templateInfo = new JSONObject();
            templateInfo.put(StringDecryptor.decrypt(""), template_width);
            templateInfo.put(StringDecryptor.decrypt(""), template_height);
            // The flag is added only for express templates; otherwise the key is left out rather
            // than set to false.
            if (isExpress) {
                templateInfo.put(StringDecryptor.decrypt(""), true);
            }
            root.put(StringDecryptor.decrypt(""), templateInfo);
            // If buildNativeInfo fails and returns null, org.json's put removes the key instead of
            // storing null, so the root just lacks this entry.
            root.put(StringDecryptor.decrypt(""), buildNativeInfo(false, ad));
            if (ad.getResourceInfo() != null) {
                template_url = ad.getResourceInfo().getUrl();
                version = ad.getResourceInfo().getVersion();
            } else {
                template_url = null;
                version = null;
            }
            // Falls back to the last known URL, or to the cached resource's URL
            if (!TextUtils.isEmpty(template_url)) {
                cachedUrl = template_url;
            } else if (ad.getResourceInfo() != null && ResourceCache.getCacheItem(ad.getResourceInfo().getId()) != null) {
                cachedUrl = ResourceCache.getCacheItem(ad.getResourceInfo().getId()).getUrl();
            }
            root.put(StringDecryptor.decrypt(""), cachedUrl);
            // A null version makes put drop the key, so the output has no version entry at all.
            root.put(StringDecryptor.decrypt(""), version);
            return root;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a flat object of the ad's text fields, images, rating, counts and image mode. App,
     * video and extra fields are added only when their sections exist. The icon key is added only
     * when an icon object exists, with an empty string when its URL is empty.
     */
    public static JSONObject buildNativeInfo(boolean isExpress, AdModel ad) {
        JSONObject nativeInfo = new JSONObject();
        try {
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getTitle());
            if (ad.getIcon() != null) {
                if (ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    nativeInfo.put(StringDecryptor.decrypt(""), ad.getIcon().getUrl());
                } else {
                    nativeInfo.put(StringDecryptor.decrypt(""), "");
                }
            }
            // The image array is always written, so an ad with no materials still gets an empty
            // array.
            JSONArray images = new JSONArray();
            if (ad.getMaterials() != null) {
                // Each material becomes its own object with width, height and URL; a null entry
                // throws and makes the whole method return null.
                for (int index = 0; index < ad.getMaterials().size(); index++) {
                    ImageInfo image = ad.getMaterials().get(index);
                    JSONObject imageJson = new JSONObject();
                    imageJson.put(StringDecryptor.decrypt(""), image.getWidth());
                    imageJson.put(StringDecryptor.decrypt(""), image.getHeight());
                    imageJson.put(StringDecryptor.decrypt(""), image.getUrl());
                    images.put(imageJson);
                }
            }
            nativeInfo.put(StringDecryptor.decrypt(""), images);
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getDescription());
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getSource());
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getButtonText());
            // isSupported returns true for every ad, so this value is always true.
            nativeInfo.put(StringDecryptor.decrypt(""), isSupported(ad));
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getRating());
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getCommentCount());
            nativeInfo.put(StringDecryptor.decrypt(""), ad.getImageMode());
            if (ad.getAppInfo() != null) {
                nativeInfo.put(StringDecryptor.decrypt(""), ad.getAppInfo().getAppName());
                nativeInfo.put(StringDecryptor.decrypt(""), ad.getAppInfo().getPackageName());
                nativeInfo.put(StringDecryptor.decrypt(""), ad.getAppInfo().getVersionName());
                nativeInfo.put(StringDecryptor.decrypt(""), ad.getAppInfo().getDeveloperName());
            }
            if (ad.getVideoInfo() != null) {
                nativeInfo.put(StringDecryptor.decrypt(""), ad.getVideoInfo().getVideoUrl());
            }
            if (ad.getResourceInfo() != null) {
                String extra = ad.getResourceInfo().getExtra();
                nativeInfo.put(StringDecryptor.decrypt(""), extra);
            }
            return nativeInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the value of the first non-null material whose URL equals url; TextUtils.equals
     * treats two nulls as equal. Returns null for a null ad, for no materials or when nothing
     * matches.
     */
    public static String getItemValue(AdModel ad, String url) {
        if (ad == null) {
            return null;
        }
        List<ImageInfo> materials = ad.getMaterials();
        if (materials != null && materials.size() > 0) {
            for (ImageInfo image : materials) {
                if (image == null || !TextUtils.equals(url, image.getUrl())) {
                    continue;
                }
                return image.getValue();
            }
        }
        return null;
    }

    /**
     * Ignores the ad and returns true.
     */
    public static boolean isSupported(AdModel ad) {
        return true;
    }
}
