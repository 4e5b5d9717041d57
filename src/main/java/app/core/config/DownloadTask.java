/*
 * Describes one download job: a key, two MediaInfo descriptors, and tuning values such as threads,
 * chunk size, timeouts and retries. hasPrimaryInfo decides which descriptor answers getCacheKey,
 * getMaxSize, getLength, isDefaultMode and getSourceUrl. primaryInfo is used only when source and
 * mode are both 1 and it is non-null; otherwise remoteInfo is used, and a fixed fallback is
 * returned when neither applies. The extras map is guarded by the instance lock only through
 * putExtra and getExtra; since the field is public, direct access bypasses that lock.
 */
package app.core.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DownloadTask implements Serializable {
    private String key;
    private String name;
    private String extension;
    private List<String> backupUrls;
    private long totalSize;
    private boolean finished;
    public int errorCode;
    public String redirectUrl;
    private MediaInfo remoteInfo;
    private MediaInfo primaryInfo;

    /**
     * 200 * 1024 = 204800 bytes.
     */
    private int chunkSize = 200 * 1024;
    private int threads;
    private int maxThreads;
    private int source = 0;
    private int mode = 0;
    public final HashMap<String, Object> extras = new HashMap<>();

    /**
     * Each timeout stays at 10000 until its setter runs, and retries starts at 0.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int writeTimeout = 10000;
    private int retries = 0;

    /**
     * threads, maxThreads and totalSize start at zero; source and mode are kept for
     * hasPrimaryInfo.
     */
    public DownloadTask(String key, MediaInfo remoteInfo, MediaInfo primaryInfo, int source, int mode) {
        this.key = key;
        this.remoteInfo = remoteInfo;
        this.primaryInfo = primaryInfo;
        this.source = source;
        this.mode = mode;
    }

    /**
     * Example: with source 1, mode 0 and both descriptors set, hasPrimaryInfo is false and
     * remoteInfo's key is returned. The result is null when remoteInfo is also null.
     */
    public String getCacheKey() {
        if (hasPrimaryInfo()) {
            return primaryInfo.getCacheKey();
        } else if (remoteInfo != null) {
            return remoteInfo.getCacheKey();
        }
        return null;

    }

    public int getSource() {
        return source;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getRetries() {
        return retries;
    }

    public MediaInfo getRemoteInfo() {
        return remoteInfo;
    }

    public MediaInfo getPrimaryInfo() {
        return primaryInfo;
    }

    public String getKey() {
        return key;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public synchronized void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Returns 0 when no descriptor applies; otherwise the chosen MediaInfo has already capped its
     * limit at its own length.
     */
    public int getMaxSize() {
        if (hasPrimaryInfo()) {
            return primaryInfo.getMaxCacheSize();
        } else if (remoteInfo != null) {
            return remoteInfo.getMaxCacheSize();
        }
        return 0;

    }

    public void setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getThreads() {
        return threads;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Returns 0 when neither descriptor applies.
     */
    public long getLength() {
        if (hasPrimaryInfo()) {
            return primaryInfo.getLength();
        } else if (remoteInfo != null) {
            return remoteInfo.getLength();
        }
        return 0;

    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * Returns true when no descriptor applies, matching MediaInfo's mode 0 default.
     */
    public boolean isDefaultMode() {
        if (hasPrimaryInfo()) {
            return primaryInfo.isDefaultMode();
        } else if (remoteInfo != null) {
            return remoteInfo.isDefaultMode();
        }
        return true;

    }

    /**
     * All three checks must hold. For example, source 1, mode 1 and a null primaryInfo give false,
     * so callers fall back to remoteInfo.
     */
    public boolean hasPrimaryInfo() {
        return source == 1 && mode == 1 && primaryInfo != null;
    }

    /**
     * Returns null when neither descriptor applies.
     */
    public String getSourceUrl() {
        if (hasPrimaryInfo()) {
            return primaryInfo.getSourceUrl();
        } else if (remoteInfo != null) {
            return remoteInfo.getSourceUrl();
        }
        return null;
    }

}
