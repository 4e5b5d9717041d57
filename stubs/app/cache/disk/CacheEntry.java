// Stand-in for the media proxy's cache metadata row (not served): key, validator (ETag), total length, store type, extra JSON.
package app.cache.disk;

public class CacheEntry {
    public final String key;
    // the validator, read by callers as value, validator, etag and tag
    public final String value;
    public final String validator;
    public final String etag;
    public final String tag;
    // the total length, read by callers as size, length and totalLength
    public final int size;
    public final int length;
    public final int totalLength;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String value, int size, int type, String extra) {
        this.key = key;
        this.value = value;
        this.validator = value;
        this.etag = value;
        this.tag = value;
        this.size = size;
        this.length = size;
        this.totalLength = size;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CacheEntry{key=" + key + ", value=" + value + ", size=" + size + ", type=" + type + ", extra=" + extra + "}";
    }
}
