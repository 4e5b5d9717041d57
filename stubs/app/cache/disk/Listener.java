// Stand-in for the media proxy's second cache (not served): a CacheBase that RequestManager and ProxyServer keep beside DiskCache.
package app.cache.disk;

public abstract class Listener extends CacheBase {
}
