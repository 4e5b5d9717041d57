/*
 * Holds the bookkeeping for one downloadable asset: the placement it belongs to, its source url,
 * its local file path, and mutable download state such as status, priority, attempt count and
 * size. A new record gets a random UUID. AssetRecordConverter rebuilds stored rows through the
 * package-private constructor so the saved id is kept. equals and hashCode cover the same ten
 * fields, so the two stay consistent.
 */
package com.vungle.warren.database;

import com.beldetec.vpn.StringDecryptor;

import java.util.UUID;

public class AssetRecord {

    public final String uuid;
    public final String placementId;
    public int status;
    public int priority;
    public String checksum;
    public final String url;
    public final String filePath;
    public int attempts;
    int type;
    /**
     * Defaults to -1 until a size is assigned, unlike the int counters, which start at 0.
     */
    public long fileSize = -1;

    /**
     * Generates a new random UUID on each call, so two records built from identical arguments are
     * still unequal.
     */
    public AssetRecord(String placementId, String url, String filePath) {
        this(placementId, url, filePath, UUID.randomUUID().toString());
    }

    /**
     * Takes an existing uuid. attempts and type are reset to 0 here and status and priority keep
     * Java's default 0, so any restored counters must be set after construction.
     */
    AssetRecord(String placementId, String url, String filePath, String uuid) {
        this.uuid = uuid;
        this.placementId = placementId;
        this.url = url;
        this.filePath = filePath;

        attempts = 0;
        type = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact same runtime class, so a subclass instance never equals an
        // AssetRecord.
        if (o == null || AssetRecord.class != o.getClass())
            return false;

        AssetRecord that = (AssetRecord) o;

        if (status != that.status)
            return false;
        if (priority != that.priority)
            return false;
        if (fileSize != that.fileSize)
            return false;
        if (attempts != that.attempts)
            return false;
        if (type != that.type)
            return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null)
            return false;
        if (placementId != null ? !placementId.equals(that.placementId) : that.placementId != null)
            return false;
        if (checksum != null ? !checksum.equals(that.checksum) : that.checksum != null)
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null)
            return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;
    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields equals compares, so the hash depends on the mutable status,
        // priority, checksum, fileSize, attempts and type. Changing any of them while the record
        // is in a HashSet or is a HashMap key leaves it in the wrong bucket.
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (placementId != null ? placementId.hashCode() : 0);
        result = 31 * result + (checksum != null ? checksum.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + priority;
        // Folds the 64-bit size into 32 bits by XOR of its two halves. For the default -1,
        // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF gives 0xFFFFFFFF00000000, which casts to int 0.
        result = 31 * result + (int) (fileSize ^ (fileSize >>> 32));
        result = 31 * result + attempts;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        // Builds a debug string by interleaving labels returned by StringDecryptor.decrypt with
        // field values. Null fields print as "null" under string concatenation.
        return StringDecryptor.decrypt("") + uuid + '\''
                + StringDecryptor.decrypt("") + placementId + '\''
                + StringDecryptor.decrypt("") + url + '\''
                + StringDecryptor.decrypt("") + filePath + '\''
                + StringDecryptor.decrypt("") + status
                + StringDecryptor.decrypt("") + priority
                + StringDecryptor.decrypt("") + fileSize
                + StringDecryptor.decrypt("") + attempts
                + StringDecryptor.decrypt("") + type
                + '}';
    }
}
