/*
 * Converts Advertisement objects to and from ContentValues for the database. Scalar fields go into
 * their own columns, while structured fields (ad config, asset list, tracking map, headers,
 * params, pairs) are stored as JSON text produced by one Gson instance. The Type fields give Gson
 * the full generic type on both the write and the read side, so lists and maps come back with
 * their declared element types. Every column key comes from StringDecryptor.decrypt, and both
 * methods must use the same key for a field for an advertisement to round-trip.
 */
package com.vungle.warren.database;

import android.content.ContentValues;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.AdConfig;
import com.vungle.warren.persistence.ContentConverter;
import com.vungle.warren.persistence.ContentValuesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CampaignConverter implements ContentConverter<Advertisement> {

    /*
     * Converter for database
     */

    public static final String tableName = StringDecryptor.decrypt("");

    /**
     * Anonymous TypeToken subclasses capture the generic type despite erasure. This token and
     * trackingMapType are static and package-visible, unlike the per-instance tokens below.
     */
    static final Type assetListType = new TypeToken<List<Advertisement.CampaignAsset>>() {
    }.getType();
    /**
     * Values are declared as ArrayList, so deserialized tracking lists are ArrayList instances.
     */
    static final Type trackingMapType = new TypeToken<Map<String, ArrayList<String>>>() {
    }.getType();
    /**
     * Created once per converter and reused in both directions. Gson instances are thread-safe, so
     * sharing one across calls needs no locking.
     */
    private Gson gson = new GsonBuilder().create();
    private Type stringArrayType = new TypeToken<String[]>() {
    }.getType();
    /**
     * Shared by headers and params, which both hold flat string-to-string maps.
     */
    private Type stringMapType = new TypeToken<Map<String, String>>() {
    }.getType();
    /**
     * Fixes both halves of each Pair as String for Gson, since Pair itself carries no element
     * types at runtime.
     */
    private Type pairMapType = new TypeToken<Map<String, Pair<String, String>>>() {
    }.getType();

    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public Advertisement fromContentValues(ContentValues values) {
        // Starts from a default Advertisement and overwrites each field from its column. The
        // fields read here are the same ones toContentValues writes.
        Advertisement advertisement = new Advertisement();

        advertisement.id = values.getAsString(StringDecryptor.decrypt(""));
        // state is assigned directly to the field here, while toContentValues reads it through
        // getState().
        advertisement.state = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.lastUpdated = values.getAsLong(StringDecryptor.decrypt(""));
        advertisement.templateType = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.duration = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.countdown = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.skipOffset = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.viewLimit = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.orientation = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.expiry = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.enabled = ContentValuesHelper.getBoolean(values, StringDecryptor.decrypt(""));
        advertisement.adToken = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.appId = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.campaign = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.creativeId = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.templateUrl = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.markup = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.placementRef = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.clickUrl = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.impressionUrl = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.videoUrl = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.mainVideoPath = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.endCardPath = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.headline = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.bodyText = values.getAsString(StringDecryptor.decrypt(""));
        advertisement.priority = values.getAsInteger(StringDecryptor.decrypt(""));
        advertisement.userId = values.getAsString(StringDecryptor.decrypt(""));

        advertisement.incentivized = ContentValuesHelper.getBoolean(values,
                StringDecryptor.decrypt(""));
        advertisement.autoCache = ContentValuesHelper.getBoolean(values,
                StringDecryptor.decrypt(""));
        // AdConfig is not generic, so its Class is enough as the Gson target. A null column string
        // makes fromJson return null.
        advertisement.adConfig = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                AdConfig.class);

        // Reads with the same Type token used when writing, so the list holds CampaignAsset
        // objects. Stored JSON text "null" yields a null field.
        advertisement.assets = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                assetListType);
        advertisement.trackingMap = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                trackingMapType);
        advertisement.headers = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                stringMapType);
        advertisement.params = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                stringMapType);
        advertisement.pairs = gson.fromJson(values.getAsString(StringDecryptor.decrypt("")),
                pairMapType);

        advertisement.startTime = values.getAsLong(StringDecryptor.decrypt(""));
        advertisement.endTime = values.getAsLong(StringDecryptor.decrypt(""));

        advertisement.loadedAt = values.getAsLong(StringDecryptor.decrypt(""));
        advertisement.expiresAt = values.getAsLong(StringDecryptor.decrypt(""));

        advertisement.rewarded = ContentValuesHelper.getBoolean(values,
                StringDecryptor.decrypt(""));
        advertisement.identifier = values.getAsString(StringDecryptor.decrypt(""));

        advertisement.delay = values.getAsLong(StringDecryptor.decrypt(""));
        advertisement.valid = ContentValuesHelper.getBoolean(values, StringDecryptor.decrypt(""));

        return advertisement;
    }

    @Override
    public ContentValues toContentValues(Advertisement advertisement) {
        // Writes the same fields fromContentValues reads, in a different order. Order in
        // ContentValues does not matter; only the keys have to match.
        ContentValues values = new ContentValues();

        values.put(StringDecryptor.decrypt(""), advertisement.id);
        // Goes through getState() rather than the state field that fromContentValues assigns.
        values.put(StringDecryptor.decrypt(""), advertisement.getState());
        values.put(StringDecryptor.decrypt(""), advertisement.lastUpdated);
        values.put(StringDecryptor.decrypt(""), advertisement.templateType);
        values.put(StringDecryptor.decrypt(""), advertisement.duration);
        values.put(StringDecryptor.decrypt(""), advertisement.countdown);
        values.put(StringDecryptor.decrypt(""), advertisement.skipOffset);
        values.put(StringDecryptor.decrypt(""), advertisement.viewLimit);
        values.put(StringDecryptor.decrypt(""), advertisement.orientation);
        values.put(StringDecryptor.decrypt(""), advertisement.incentivized);
        values.put(StringDecryptor.decrypt(""), advertisement.autoCache);
        values.put(StringDecryptor.decrypt(""), advertisement.expiry);
        values.put(StringDecryptor.decrypt(""), advertisement.enabled);
        values.put(StringDecryptor.decrypt(""), advertisement.adToken);
        values.put(StringDecryptor.decrypt(""), advertisement.appId);
        values.put(StringDecryptor.decrypt(""), advertisement.campaign);
        values.put(StringDecryptor.decrypt(""), advertisement.creativeId);
        values.put(StringDecryptor.decrypt(""), advertisement.templateUrl);
        values.put(StringDecryptor.decrypt(""), advertisement.markup);
        values.put(StringDecryptor.decrypt(""), advertisement.placementRef);
        values.put(StringDecryptor.decrypt(""), advertisement.clickUrl);
        values.put(StringDecryptor.decrypt(""), advertisement.impressionUrl);
        values.put(StringDecryptor.decrypt(""), advertisement.videoUrl);
        values.put(StringDecryptor.decrypt(""), advertisement.mainVideoPath);
        values.put(StringDecryptor.decrypt(""), advertisement.endCardPath);
        values.put(StringDecryptor.decrypt(""), advertisement.headline);
        values.put(StringDecryptor.decrypt(""), advertisement.bodyText);
        values.put(StringDecryptor.decrypt(""), advertisement.priority);
        values.put(StringDecryptor.decrypt(""), advertisement.userId);
        // Gson turns a null object into the text "null", which fromJson later reads back as null,
        // so null structured fields survive a round trip.
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.adConfig));
        // Passing assetListType makes Gson serialize by the declared list type, matching the token
        // fromContentValues deserializes with.
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.assets,
                assetListType));
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.trackingMap,
                trackingMapType));
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.headers,
                stringMapType));
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.params,
                stringMapType));
        values.put(StringDecryptor.decrypt(""), gson.toJson(advertisement.pairs,
                pairMapType));
        values.put(StringDecryptor.decrypt(""), advertisement.startTime);
        values.put(StringDecryptor.decrypt(""), advertisement.endTime);
        values.put(StringDecryptor.decrypt(""), advertisement.loadedAt);
        values.put(StringDecryptor.decrypt(""), advertisement.expiresAt);
        values.put(StringDecryptor.decrypt(""), advertisement.rewarded);
        values.put(StringDecryptor.decrypt(""), advertisement.identifier);
        values.put(StringDecryptor.decrypt(""), advertisement.delay);
        values.put(StringDecryptor.decrypt(""), advertisement.valid);

        return values;
    }
}
