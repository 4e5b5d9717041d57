/*
 * Records, per playback, the first timestamp at which progress reached start, a quarter, half,
 * three quarters and completion. onProgress feeds the mark methods, each of which writes only
 * while its field is still 0 or negative. toJson then writes the milestones in order and stops at
 * the first one missing.
 */
package com.bytedance.sdk.openadsdk.event;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class VideoProgressTracker {

    private long playStart;
    private long quarter;
    private long half;
    private long threeQuarter;
    private long complete;

    /**
     * Zero or negative counts as unset, so markStart(0) records nothing and a later positive
     * timestamp can still fill the field.
     */
    public void markStart(long timestamp) {
        if (this.playStart <= 0) {
            this.playStart = timestamp;
        }
    }

    public void markQuarter(long timestamp) {
        if (this.quarter <= 0) {
            this.quarter = timestamp;
        }
    }

    public void markHalf(long timestamp) {
        if (this.half <= 0) {
            this.half = timestamp;
        }
    }

    public void markThreeQuarter(long timestamp) {
        if (this.threeQuarter <= 0) {
            this.threeQuarter = timestamp;
        }
    }

    public void markComplete(long timestamp) {
        if (this.complete <= 0) {
            this.complete = timestamp;
        }
    }

    public boolean hasStarted() {
        return playStart > 0;
    }

    public JSONObject toJson() {
        return toJson(null);
    }

    /**
     * Fills and returns the given object, or a new one when null; any exception while writing is
     * swallowed and the partly filled object is returned.
     */
    public JSONObject toJson(JSONObject target) {
        try {
            if (target == null) {
                target = new JSONObject();
            }
            String keyStart = StringDecryptor.decrypt("");
            String keyQuarter = StringDecryptor.decrypt("");
            String keyHalf = StringDecryptor.decrypt("");
            String keyThreeQuarter = StringDecryptor.decrypt("");
            String keyComplete = StringDecryptor.decrypt("");

            // A milestone is written only when all earlier ones are set, so a complete time
            // without a three-quarter time is left out.
            if (playStart > 0) {
                target.put(keyStart, playStart);
                if (quarter > 0) {
                    target.put(keyQuarter, quarter);
                    if (half > 0) {
                        target.put(keyHalf, half);
                        if (threeQuarter > 0) {
                            target.put(keyThreeQuarter, threeQuarter);
                            if (complete > 0) {
                                target.put(keyComplete, complete);
                            }
                        }
                    }
                }

            }
        } catch (Exception ignored) {
        }
        return target;
    }

    /**
     * Each threshold also marks all lower ones, so a jump straight to 0.6 at time 1000 sets start,
     * quarter and half to 1000 if unset; a ratio of 0 or less marks nothing.
     */
    public void onProgress(long timestamp, float progressRatio) {
        if (progressRatio > 0f) {
            markStart(timestamp);
        }
        if (progressRatio >= 0.25d) {
            markStart(timestamp);
            markQuarter(timestamp);
        }
        if (progressRatio >= 0.5d) {
            markStart(timestamp);
            markQuarter(timestamp);
            markHalf(timestamp);
        }
        if (progressRatio >= 0.75d) {
            markStart(timestamp);
            markQuarter(timestamp);
            markHalf(timestamp);
            markThreeQuarter(timestamp);
        }
        if (progressRatio >= 1f) {
            markStart(timestamp);
            markQuarter(timestamp);
            markHalf(timestamp);
            markThreeQuarter(timestamp);
            markComplete(timestamp);
        }
    }
}
