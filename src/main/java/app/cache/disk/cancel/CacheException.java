/*
 * Checked exception that wraps an underlying cause for cache operations.
 */
package app.cache.disk.cancel;

/**
 * 缓存相关异常
 */
public class CacheException extends Exception {
    public CacheException(Throwable cause) {
        super(cause);
    }
}
