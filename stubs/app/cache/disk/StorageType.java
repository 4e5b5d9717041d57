// Stand-in for the media proxy's store index (not served): 0 = the DiskCache, 1 = the second (external) store.
package app.cache.disk;

final class StorageType {
    private StorageType() {
    }

    static int of(boolean external) {
        return external ? 1 : 0;
    }
}
