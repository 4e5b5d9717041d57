// Stand-in for the media proxy's cache contract (not served): files by key, pinned while in use.
package app.cache.disk;

import java.io.File;

public abstract class CacheBase {

    public abstract void acquire(String key);

    public abstract void release(String key);

    public abstract File getFile(String key);

    public abstract File peekFile(String key);

    // a key served by the proxy stays pinned until it is marked inactive
    public void markActive(String key) {
        acquire(key);
    }

    public void markInactive(String key) {
        release(key);
    }

    // the file the cache already holds for key, or null
    public File getExistingFile(String key) {
        return peekFile(key);
    }
}
