/*
 * Describes one media item: its URLs, length, quality, title, storage path, and progress, retry
 * and state counters. toJson writes sixteen of these values into a JSONObject. The cache key is
 * derived on demand by hashing sourceUrl unless one was set, and getMaxCacheSize clamps its stored
 * limit against length. Both getters write their result back into fields, so reading them changes
 * later results, and toJson calls both.
 */
package app.core.config;

import android.text.TextUtils;

import app.util.helper.DigestUtil;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class MediaInfo implements b_2 {

    private int type;
    private String url;
    private long length;
    private int quality;
    private String title;
    private String cacheKey;
    private int priority;
    private String path;
    private double ratio;

    private int progress = 0;
    private int retryCount = 0;
    private int mode = 0;
    private int state = 0;

    private String sourceUrl;
    private int maxCacheSize = 300 * 1024;
    private String extra;

    /**
     * The hash is computed once and kept while non-empty, so changing sourceUrl afterwards does
     * not refresh it. Setting the key to null or "" forces a new hash on the next call.
     */
    public String getCacheKey() {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = DigestUtil.hash(sourceUrl);
        }
        return cacheKey;
    }

    /**
     * A negative limit is reset to 307200 (300 * 1024), then capped at length and stored back.
     * Example: with length 100000 and the default limit, 100000 is returned and saved, so a later
     * larger length does not restore 307200. A length of 0 makes the limit 0. The int cast is
     * exact because this branch runs only when length is below an int value.
     */
    public int getMaxCacheSize() {
        if (maxCacheSize < 0) {
            maxCacheSize = 300 * 1024;
        }
        if (maxCacheSize > length) {
            maxCacheSize = (int) length;
        }
        return maxCacheSize;

    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any exception from put is swallowed, so the returned object may hold only the values written
     * before the failure. Calling it also fixes cacheKey and maxCacheSize through their getters.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), getType());
            json.put(StringDecryptor.decrypt(""), getUrl());
            json.put(StringDecryptor.decrypt(""), getQuality());
            json.put(StringDecryptor.decrypt(""), getTitle());
            json.put(StringDecryptor.decrypt(""), getCacheKey());
            json.put(StringDecryptor.decrypt(""), getPath());
            json.put(StringDecryptor.decrypt(""), getLength());
            json.put(StringDecryptor.decrypt(""), getRatio());
            json.put(StringDecryptor.decrypt(""), getSourceUrl());
            json.put(StringDecryptor.decrypt(""), getExtra());
            json.put(StringDecryptor.decrypt(""), getProgress());
            json.put(StringDecryptor.decrypt(""), getRetryCount());
            json.put(StringDecryptor.decrypt(""), getPriority());
            json.put(StringDecryptor.decrypt(""), getMaxCacheSize());
            json.put(StringDecryptor.decrypt(""), getMode());
            json.put(StringDecryptor.decrypt(""), getState());
        } catch (Exception e) {
        }
        return json;
    }

    public int getProgress() {
        return progress;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Only state 1 counts as completed; new instances start at state 0.
     */
    public boolean isCompleted() {
        return state == 1;
    }

    /**
     * New instances start with mode 0, so this is true until setMode changes it.
     */
    public boolean isDefaultMode() {
        return mode == 0;
    }

    public int getPriority() {
        return priority;
    }

    public String getExtra() {
        return extra;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public long getLength() {
        return length;
    }

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getRatio() {
        return ratio;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPath() {
        return path;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getUrl() {
        return url;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getTitle() {
        return title;
    }

}
