/*
 * Holds one record of size, offset, click and shake ranges, start and end coordinates and times,
 * click and action types, duration, delay, page index, report URL, tracked items and extra JSON,
 * and serialises it to a JSONObject. Values are gathered on the fluent Builder, whose setters each
 * return the same builder, and build() hands them to the private constructor. toJson writes the
 * scalar fields and the two-element ranges, and nests the tracked items with the page index
 * through buildAdsJson. Each key is formed by passing a StringDecryptor.decrypt result through
 * c_2.c1645007836531dc or a_2.a1645007836540dc.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.util.SparseArray;

import com.bytedance.sdk.component.cache.a_2;
import com.bytedance.sdk.component.diagnostics.c_2;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLayoutInfo {

    /**
     * toJson writes each range only when it holds exactly two values, for example {10, 20}.
     */
    private final int[] sizeRange;
    private final int[] offsetRange;
    private final int[] clickRange;
    private final int[] shakeRange;

    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;

    private final long startTime;
    private final long endTime;

    private final int delay;
    private final int clickType;
    private final int actionType;
    private final int duration;

    /**
     * This is the only non-final field; toJson serialises it together with pageIndex through
     * buildAdsJson.
     */
    private SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> adItems;
    private final int pageIndex;
    private final String reportUrl;

    private final JSONObject extraJson;

    /**
     * The builder is mutable. Unset fields keep Java defaults (null arrays and strings, 0 and 0f),
     * and each build() call creates a new AdLayoutInfo from the builder's current values, so one
     * builder can produce several objects.
     */
    public static class Builder {
        private int[] sizeRange;
        private int[] offsetRange;
        private int[] shakeRange;
        private int[] clickRange;

        private long startTime;
        private long endTime;

        private float startX;
        private float startY;
        private float endX;
        private float endY;
        float rotation;
        float scale;

        private int delay;
        private int clickType;
        int count;
        private int actionType;
        private int duration;

        private int pageIndex;
        private String reportUrl;
        private SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> adItems;

        private JSONObject extraJson;

        /**
         * The array is kept by reference, and the constructor assigns it directly, so later
         * changes to it are visible in any object already built from it.
         */
        public Builder setSizeRange(int[] sizeRange) {
            this.sizeRange = sizeRange;
            return this;
        }

        public Builder setShakeRange(int[] shakeRange) {
            this.shakeRange = shakeRange;
            return this;
        }

        public Builder setClickRange(int[] clickRange) {
            this.clickRange = clickRange;
            return this;
        }

        public Builder setOffsetRange(int[] offsetRange) {
            this.offsetRange = offsetRange;
            return this;
        }

        public Builder setStartTime(long sTime) {
            this.startTime = sTime;
            return this;
        }

        public Builder setEndTime(long eTime) {
            this.endTime = eTime;
            return this;
        }

        public Builder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setCount(int clickCount) {
            this.count = clickCount;
            return this;
        }

        public Builder setActionType(int type) {
            this.actionType = type;
            return this;
        }

        public Builder setStartX(float sx) {
            this.startX = sx;
            return this;
        }

        public Builder setStartY(float sy) {
            this.startY = sy;
            return this;
        }

        public Builder setEndX(float ex) {
            this.endX = ex;
            return this;
        }

        public Builder setEndY(float ey) {
            this.endY = ey;
            return this;
        }

        public Builder setDelay(int delayTime) {
            this.delay = delayTime;
            return this;
        }

        public Builder setClickType(int clickType) {
            this.clickType = clickType;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAdItems(SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> items) {
            this.adItems = items;
            return this;
        }

        public Builder setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public Builder setExtraJson(JSONObject extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public AdLayoutInfo build() {
            return new AdLayoutInfo(this);
        }
    }

    /**
     * The arrays, the sparse array and extraJson are shared with the builder by reference, not
     * copied.
     */
    private AdLayoutInfo(Builder builder) {
        this.sizeRange = builder.sizeRange;
        this.offsetRange = builder.offsetRange;
        this.shakeRange = builder.shakeRange;
        this.clickRange = builder.clickRange;
        this.startX = builder.startX;
        this.startY = builder.startY;
        this.endX = builder.endX;
        this.endY = builder.endY;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.clickType = builder.clickType;
        this.actionType = builder.actionType;
        this.duration = builder.duration;
        this.pageIndex = builder.pageIndex;
        this.adItems = builder.adItems;
        this.reportUrl = builder.reportUrl;
        this.delay = builder.delay;
        this.extraJson = builder.extraJson;
    }

    // Returns null if any value cannot be written to the JSON object.
    public static JSONObject buildAdsJson(SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> trackingSparse, int pageIndex) {
        // Walks trackingSparse by position using valueAt and skips null entries. Each remaining
        // entry becomes an object holding its c, b, a and d fields, and org.json putOpt leaves out
        // any field whose value is null.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray adItems = new JSONArray();
            if (trackingSparse != null) {
                com.bytedance.sdk.openadsdk.core.b.c_2.a_2 entry = null;
                JSONObject itemJson = null;
                for (int i = 0; i < trackingSparse.size(); i++) {
                    entry = trackingSparse.valueAt(i);
                    if (entry != null) {
                        itemJson = new JSONObject();
                        itemJson.putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), entry.c).putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), entry.b).putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), entry.a).putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), entry.d);

                        adItems.put(itemJson);

                        // This runs again after every added item with the same JSONArray instance,
                        // so the page index and array appear only once at least one non-null entry
                        // exists. For example, entries {item, null, item} give an array of two
                        // objects, while a null or all-null input returns an empty object.
                        jsonObject.putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), pageIndex).putOpt(a_2.a1645007836540dc(StringDecryptor.decrypt("")), adItems);
                    }
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fields are written in a fixed order; any exception is swallowed and the partly filled object
     * is returned, never null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A range of any other length, such as {10} or {1, 2, 3}, is skipped entirely rather
            // than partly written.
            if (sizeRange != null && sizeRange.length == 2) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), sizeRange[0]).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), sizeRange[1]);
            }

            if (offsetRange != null && offsetRange.length == 2) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), offsetRange[0]).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), offsetRange[1]);
            }
            
            if (clickRange != null && clickRange.length == 2) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), clickRange[0]).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), clickRange[1]);
            }
            if (shakeRange != null && shakeRange.length == 2) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), shakeRange[0]).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), shakeRange[1]);
            }

            // Coordinates are stored as strings from Float.toString, so 1.5f becomes "1.5", while
            // times, types and duration stay numeric. putOpt omits reportUrl when it is null and
            // omits the tracked-items entry when buildAdsJson returns null.
            jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), Float.toString(startX)).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), Float.toString(startY)).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), Float.toString(endX)).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), Float.toString(endY)).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), startTime).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), endTime).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), clickType).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), actionType).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), duration).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), buildAdsJson(adItems, pageIndex)).putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), reportUrl);

            // Delay is added only when positive, so 0 or a negative value leaves its key absent.
            if (delay > 0) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), delay);
            }
            // The extra JSON is nested as one object value, not merged into the top level.
            if (extraJson != null) {
                jsonObject.putOpt(c_2.c1645007836531dc(StringDecryptor.decrypt("")), extraJson);
            }
        } catch (Exception ignored) {
        }
        return jsonObject;
    }
}
