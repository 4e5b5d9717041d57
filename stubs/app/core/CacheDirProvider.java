// Stand-in for the media cache's folder contract (not served): cache and download folders under a base path, sizes, trimming.
package app.core;

import app.core.config.DownloadTask;

public interface CacheDirProvider {
    void setBasePath(String basePath);

    String getCacheRoot();

    String getDownloadDir();

    long getFileSize(DownloadTask task);

    boolean exists2(DownloadTask task);

    void trimCache();
}
