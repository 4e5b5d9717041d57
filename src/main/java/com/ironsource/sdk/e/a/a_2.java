/*
 * Tracks Open Measurement ad sessions and parses per-ad measurement settings from JSON. The outer
 * class keeps the library version, a partner built once from two decrypted strings, a flag d and a
 * map of sessions by string key; a() reports the version, two constant values and the session keys
 * in a response object. The nested a_3 turns a JSON object into validated owners, types and a
 * content URL, and throws IllegalArgumentException on the first required field that is missing or
 * unrecognised.
 */
package com.ironsource.sdk.e.a;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.AdSession;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;
import com.iab.omid.library.ironsrc.adsession.Partner;
import com.ironsource.sdk.response.f;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public final class a_2 {

    public static final String a = Omid.getVersion();

    public final Partner b = Partner.createPartner(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    public boolean d = false;
    /**
     * These keys are what a() lists; with no sessions the list renders as [].
     */
    public final HashMap<String, AdSession> c = new HashMap<>();

    /**
     * Each value goes through SDKUtils.encodeString, so the response carries encoded text. The key
     * list follows HashMap iteration order, not insertion order.
     */
    public final f a() {
        f response = new f();
        response.a(StringDecryptor.decrypt(""), SDKUtils.encodeString(a));
        response.a(StringDecryptor.decrypt(""), SDKUtils.encodeString(StringDecryptor.decrypt("")));
        response.a(StringDecryptor.decrypt(""), SDKUtils.encodeString(StringDecryptor.decrypt("")));
        response.a(StringDecryptor.decrypt(""), SDKUtils.encodeString(Arrays.toString(c.keySet().toArray())));
        return response;
    }

    /**
     * The flag is checked first, so a null config passed while d is false fails on the flag check.
     * Both failures throw IllegalStateException; otherwise the method returns with no effect.
     */
    public void a(JSONObject omidSessionConfig) {
        if (!d) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        if (omidSessionConfig == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static final class a_3 {

        public CreativeType f;
        public ImpressionType e;
        public Owner b;
        public Owner c;
        public String d;
        public boolean a;
        public String g;
        private Owner h;

        /**
         * Fields are parsed in a fixed order and the first failure throws, so JSON lacking both
         * owners reports only the impression owner. a defaults to false and d to an empty string;
         * every other field except h is required.
         */
        public static a_3 a(JSONObject json) {
            a_3 config = new a_3();

            config.a = json.optBoolean(StringDecryptor.decrypt(""), false);

            String impressionOwnerString = json.optString(StringDecryptor.decrypt(""), "");
            if (TextUtils.isEmpty(impressionOwnerString)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            try {
                // Matching is by constant name after upper-casing, so "native" becomes NATIVE; an
                // unknown value is rethrown with the raw input appended.
                config.b = Owner.valueOf(impressionOwnerString.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + impressionOwnerString);
            }

            String videoEventsOwnerString = json.optString(StringDecryptor.decrypt(""), "");
            if (TextUtils.isEmpty(videoEventsOwnerString)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            try {
                config.c = Owner.valueOf(videoEventsOwnerString.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + videoEventsOwnerString);
            }

            config.d = json.optString(StringDecryptor.decrypt(""), "");

            // Creative type is read before impression type, so when both are bad the creative-type
            // error is the one thrown.
            config.f = c(json);
            config.e = b(json);

            final String contentUrl = json.optString(StringDecryptor.decrypt(""), "");
            if (TextUtils.isEmpty(contentUrl)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + contentUrl);
            }
            config.g = contentUrl;

            config.h = d(json);

            return config;
        }

        /**
         * Unlike the owners, this compares against each constant's toString, ignoring case, rather
         * than its name. Empty and unmatched values throw separately, each with the input
         * appended.
         */
        private static ImpressionType b(JSONObject json) {
            final String impressionType = json.optString(StringDecryptor.decrypt(""), "");
            if (TextUtils.isEmpty(impressionType)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + impressionType);
            }
            for (ImpressionType type : ImpressionType.values()) {
                if (impressionType.equalsIgnoreCase(type.toString())) {
                    return type;
                }
            }
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + impressionType);
        }

        private static CreativeType c(JSONObject json) {
            final String creativeType = json.optString(StringDecryptor.decrypt(""), "");
            if (TextUtils.isEmpty(creativeType)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + creativeType);
            }
            for (CreativeType type : CreativeType.values()) {
                if (creativeType.equalsIgnoreCase(type.toString())) {
                    return type;
                }
            }
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + creativeType);
        }

        // Falls back to Owner.NONE when the value is missing or unknown.
        private static Owner d(final JSONObject json) {
            final String value = json.optString(StringDecryptor.decrypt(""), "");
            Owner owner = Owner.NONE;
            try {
                owner = Owner.valueOf(value.toUpperCase());
            } catch (IllegalArgumentException ignored) {
            }
            return owner;
        }
    }
}
