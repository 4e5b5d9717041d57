/*
 * Holds one ad configuration record: priority, title, category, source, ratio and sample count.
 * Its setters store out-of-range ratios and non-positive counts as -1, and toJson writes all six
 * values into a JSONObject.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.l;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class AdConfigItem {
    private int priority = 0;
    private String title = "";
    private String category = "";
    private String source = "";
    private double ratio = -1;
    private int sampleCount = -1;

    /**
     * These bounds are static, so every instance shares them; setRatio accepts values from 1 to 5
     * inclusive.
     */
    private static int minRatio = 1;
    private static int maxRatio = 5;

    // Undoes the per-index XOR applied to each character.
    public static String xorDecode(String encodedStr) {
        // XORs each character with its own index, so index 0 is unchanged and a 'b' at index 1
        // becomes 'c'; applying the method twice returns the input.
        char[] carr = encodedStr.toCharArray();
        int len = carr.length;
        for (int i = 0; i < len; i++) {
            carr[i] = (char) (carr[i] ^ i);
        }
        return new String(carr);
    }

    public String getTitle() {
        return title;
    }

    // Values outside [minRatio, maxRatio] are stored as -1.
    public void setRatio(double ratio) {
        // For example, 1 and 5 are kept, while 0.5 and 5.1 are stored as -1.
        if (ratio < minRatio || ratio > maxRatio) {
            ratio = -1;
        }
        this.ratio = ratio;
    }

    public void setSampleCount(int sampleCount) {
        // Zero and negative counts become -1, so 0 gives -1 while 3 is kept.
        if (sampleCount <= 0) {
            sampleCount = -1;
        }
        this.sampleCount = sampleCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getRatio() {
        return ratio;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Writes category, priority, sample count, title, source and ratio in that order, each under a
     * key returned by StringDecryptor.decrypt.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getCategory());
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getPriority());
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getSampleCount());
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getTitle());
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getSource());
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), getRatio());
        } catch (Exception e) {
            // On any exception the error text is logged and the object filled so far is returned,
            // so callers get a partial JSONObject rather than null.
            l.b(e.toString());
        }
        return jsonObject;
    }
}
