/*
 * Builds configuration units from JSON. parseList walks an array of objects and reads optional id,
 * name, description and url fields, then optional integer arrays, feeding each element through
 * PlacementBuilder. The builder stores every value in the inherited params map for toJson and
 * copies most of them into matching typed fields. An element that is not a JSON object is skipped
 * with a printed trace, so the result can be shorter than the input.
 */
package app.config;

import app.config.json.JsonParams;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置单元
 */
public final class Placement2 extends JsonParams {

    private List< Integer > zoneIds;
    private List< Integer > appIds;
    private List< Integer > tagIds;
    private String name;
    private String description;
    private String url;

    private Placement2() {
    }

    /**
     * Entries that cannot be read as integers are skipped, so the result can be shorter than the
     * array. getInt also converts numeric strings, such as "7" to 7.
     */
    private static List< Integer > parseIntList(JSONArray tags) {
        List< Integer > list = new ArrayList<>(tags.length());
        for (int i = 0; i < tags.length(); i++) {
            try {
                list.add(tags.getInt(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    static List<Placement2> parseList(JSONArray placementJsonArray) {
        final List< Placement2 > placements = new ArrayList<>();

        for (int i = 0; i < placementJsonArray.length(); i++) {
            try {
                JSONObject placementJson = placementJsonArray.getJSONObject(i);

                Integer id = null;
                // has() is checked first so that an absent key leaves null; optInt alone would
                // give 0, and optString would give "". A null id makes the builder derive one from
                // the description.
                if (placementJson.has(StringDecryptor.decrypt(""))) {
                    id = placementJson.optInt(StringDecryptor.decrypt(""));
                }
                String name = null;
                if (placementJson.has(StringDecryptor.decrypt(""))) {
                    name = placementJson.optString(StringDecryptor.decrypt(""));
                }
                String description = null;
                if (placementJson.has(StringDecryptor.decrypt(""))) {
                    description = placementJson.optString(StringDecryptor.decrypt(""));
                }
                String url = null;
                if (placementJson.has(StringDecryptor.decrypt(""))) {
                    url = placementJson.optString(StringDecryptor.decrypt(""));
                }

                final PlacementBuilder placementBuilder = new PlacementBuilder(id, name, description, url);
                JSONArray zones = placementJson.optJSONArray(StringDecryptor.decrypt(""));
                // The raw array goes into params through putValue, and setZoneIds then stores the
                // parsed list too. If both calls use the same key, the parsed list replaces the
                // array. The same holds for the app and tag arrays below.
                if (zones != null) {
                    placementBuilder.putValue(StringDecryptor.decrypt(""), zones);
                    placementBuilder.setZoneIds(parseIntList(zones));
                }
                JSONArray appIds = placementJson.optJSONArray(StringDecryptor.decrypt(""));
                if (appIds != null) {
                    placementBuilder.putValue(StringDecryptor.decrypt(""), appIds);
                    placementBuilder.setAppIds(parseIntList(appIds));
                }
                JSONArray tagIds = placementJson.optJSONArray(StringDecryptor.decrypt(""));
                if (tagIds != null) {
                    placementBuilder.putValue(StringDecryptor.decrypt(""), tagIds);
                    placementBuilder.setTagIds(parseIntList(tagIds));
                }

                placements.add(placementBuilder.build());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return placements;
    }

    public final String getDescription() {
        return description;
    }

    public static final class PlacementBuilder
            extends JsonParamsBuilder<PlacementBuilder, Placement2> {

        private PlacementBuilder(Integer id, String name, String description, String url) {
            // 没有 id 时由 description 的哈希值生成
            if (id == null) {
                // For example, description "abc" has hashCode 96354, giving id -96354. A null
                // description throws NullPointerException here, which the JSONException handler in
                // parseList does not catch.
                id = 0 - description.hashCode();
            }
            putValue(StringDecryptor.decrypt(""), id);
            putValue(StringDecryptor.decrypt(""), name);
            // The instance already exists at this point, because the putValue call above went
            // through putParam, which calls ensureInstance.
            instance.name = name;
            putValue(StringDecryptor.decrypt(""), description);
            instance.description = description;
            putValue(StringDecryptor.decrypt(""), url);
            instance.url = url;
        }

        public final PlacementBuilder setZoneIds(List< Integer > zoneIds) {
            ensureInstance();
            putValue(StringDecryptor.decrypt(""), zoneIds);
            instance.zoneIds = zoneIds;
            return this;
        }

        public final PlacementBuilder setAppIds(List< Integer > appIds) {
            ensureInstance();
            putValue(StringDecryptor.decrypt(""), appIds);
            instance.appIds = appIds;
            return this;
        }

        public final PlacementBuilder setTagIds(List< Integer > tagIds) {
            ensureInstance();
            putValue(StringDecryptor.decrypt(""), tagIds);
            instance.tagIds = tagIds;
            return this;
        }

        /**
         * This is the only place a Placement2 is created, since its constructor is private.
         */
        @Override
        public final Placement2 createInstance() {
            return new Placement2();
        }

        @Override
        public final Placement2 build() {
            return super.build();
        }

        protected final PlacementBuilder putValue(String key, Object value) {
            return (PlacementBuilder) super.putParam(key, value);
        }
    }
}
