/*
 * Turns a JSON response into a new q1 config derived from the current config a, then fills it with
 * banners parsed by d. Values already set on the current config win, and the JSON is read only
 * where they are unset: null flags, negative numbers. Slot id, suspicious, advertising id and age
 * restriction read the JSON with defaults instead. Each child config's level is one above its
 * parent's, which caps nesting. Parse failures are reported through k3 with the request's slot id
 * and the ad type.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

/**
 * Parses a JSON object into a new ad config with its banners.
 */
public class q3 {

    public final q1 a;
    public final a_2 b;
    public final Context c;
    /**
     * Built once in the constructor from the same three values and reused for every banner and for
     * the final call on the new config.
     */
    public final h4 d;

    public q3(q1 config, a_2 requestContext, Context context) {
        this.a = config;
        this.b = requestContext;
        this.c = context;
        d = h4.a(config, requestContext, context);
    }

    public static q3 a(q1 config, a_2 requestContext,
                       Context context) {
        return new q3(config, requestContext, context);
    }

    // parses the json into a new config
    public q1 a(JSONObject json) {
        // Parents at level 0 to 4 produce a child one level deeper, so the deepest config has
        // level 5; parsing from a level-5 config is refused and returns null.
        int level = a.v();
        if (level >= 5) {
            e0.a(StringDecryptor.decrypt(""));
            return null;
        }
        int slotId = a.m();
        // A slot id in the JSON overrides the parent's; without one the parent's value is kept.
        slotId = json.optInt(StringDecryptor.decrypt(""), slotId);
        String configName = json.optString(StringDecryptor.decrypt(""));
        // A missing or empty name is reported together with the slot id, and no config is
        // produced.
        if (TextUtils.isEmpty(configName)) {
            String errorText = StringDecryptor.decrypt("") + slotId;
            a(StringDecryptor.decrypt(""), errorText);
            return null;
        }

        q1 newConfig = q1.b(configName);
        newConfig.d(level + 1);
        newConfig.b(slotId);

        // These three default to the fresh config's own values, not the parent's.
        boolean suspicious = newConfig.y();
        suspicious = json.optBoolean(StringDecryptor.decrypt(""), suspicious);
        newConfig.b(suspicious);
        int advertisingId = newConfig.l();
        advertisingId = json.optInt(StringDecryptor.decrypt(""), advertisingId);
        newConfig.a(advertisingId);
        boolean ageRestricted = newConfig.z();
        ageRestricted = json.optBoolean(StringDecryptor.decrypt(""), ageRestricted);
        newConfig.c(ageRestricted);
        float priority = a.b();
        // The parent's priority is kept unless negative; only then is the JSON read, falling back
        // to the new config's default.
        if (priority < 0) {
            double newPriority = newConfig.b();
            newPriority = json.optDouble(StringDecryptor.decrypt(""), newPriority);
            priority = (float) newPriority;
        }
        newConfig.a(priority);

        Boolean flag = a.a();
        // Each nullable flag follows one rule: a non-null parent value wins, the JSON is read only
        // when its key is present, and otherwise the flag stays null. A present key holding a
        // non-boolean reads as false.
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.a(flag);

        flag = a.c();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.b(flag);

        flag = a.e();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.d(flag);

        flag = a.f();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.e(flag);

        flag = a.g();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.f(flag);

        flag = a.r();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.h(flag);

        flag = a.k();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.g(flag);

        flag = a.d();
        if (flag == null && json.has(StringDecryptor.decrypt(""))) {
            flag = json.optBoolean(StringDecryptor.decrypt(""));
        }

        newConfig.c(flag);

        float maxCacheSize = a.s();
        // A negative parent value means unset; a negative JSON value is reported and reset to -1,
        // and an absent key keeps the parent's value.
        if (maxCacheSize < 0 && json.has(StringDecryptor.decrypt(""))) {
            maxCacheSize = (float) json.optDouble(StringDecryptor.decrypt(""));
            if (maxCacheSize < 0) {
                String errorText = StringDecryptor.decrypt("") + -1.0F + StringDecryptor.decrypt("");
                a(StringDecryptor.decrypt(""), errorText);
                maxCacheSize = -1;
            }
        }
        newConfig.b(maxCacheSize);

        float minFreeSpacePercent = a.t();
        if (minFreeSpacePercent < 0 && json.has(StringDecryptor.decrypt(""))) {
            minFreeSpacePercent = (float) json.optDouble(StringDecryptor.decrypt(""));
            // The percentage must lie within 0 to 100; anything outside is reported and reset to
            // -1.
            if (minFreeSpacePercent < 0 || minFreeSpacePercent > 100f) {
                String errorText = StringDecryptor.decrypt("") + -1.0F + StringDecryptor.decrypt("");
                a(StringDecryptor.decrypt(""), errorText);
                minFreeSpacePercent = -1;
            }
        }
        newConfig.c(minFreeSpacePercent);

        // This value is copied from the parent without consulting the JSON.
        newConfig.a(a.n());

        o2 adSettings = a.p();
        JSONObject settings = json.optJSONObject(StringDecryptor.decrypt(""));
        // Without a settings object the parent's settings are reused as they are; otherwise d4
        // merges the JSON into them.
        adSettings = a(adSettings, settings);
        newConfig.a(adSettings);

        JSONArray bannersArray = json.optJSONArray(StringDecryptor.decrypt(""));

        if (bannersArray != null) {
            // Entries that are not objects are skipped, and banners the parser returns null for
            // are left out.
            for (int i = 0; i < bannersArray.length(); i++) {
                JSONObject bannerObj = bannersArray.optJSONObject(i);
                if (bannerObj == null) {
                    continue;
                }

                b3 banner = d.a(bannerObj, -1.0F);
                if (banner != null) {
                    newConfig.a(banner);
                }
            }
        }
        // Runs only after every banner is added, passing the new config's h() value, the whole
        // JSON and the slot id as text.
        d.a(newConfig.h(), json, String.valueOf(newConfig.m()), -1.0F);
        return newConfig;
    }

    public final void a(String errorStat, String errorText) {
        String adType = a.a;
        // The ad type falls back to the parent's b field when its a field is null.
        k3.a(errorStat).d(errorText)
                .a(b.getSlotId())
                .b(adType != null ? adType : a.b)
                .b(c);
    }

    public final o2 a(o2 settings, JSONObject jsonSettings) {
        // A null JSON object returns the given settings unchanged, without building a parser.
        if (jsonSettings == null) {
            return settings;
        }
        d4 settingsParser = d4.a(
                b,
                a.b,
                true,
                c
        );
        return settingsParser.a(settings, jsonSettings);
    }
}
