// Stand-in for the media proxy's progress callback (not served): percent of a download over its source URLs.
package app.cache.disk;

public interface ProgressCallback {
    void onProgress(RoundRobin source, int percent);
}
