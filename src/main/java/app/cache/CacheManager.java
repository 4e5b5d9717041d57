/*
 * Resolves and creates cache directories under a base path and prunes them by age. The cache-root
 * and download paths are each built once from the base path and a fixed subdirectory name, created
 * on disk, then kept in fields. setBasePath must therefore run before the first getter, because
 * later calls no longer change them. trimCache reads the static registries of open media sources
 * and running downloads to collect the temp file paths still in use. It then keeps the 30 newest
 * entries of the cache root and the 20 newest of the download directory, deleting the rest unless
 * they are in use.
 */
package app.cache;

import android.os.Build;
import android.text.TextUtils;

import app.core.CacheDirProvider;
import app.core.config.DownloadTask;
import app.download.task.DownloadManager;
import app.media.CacheMediaDataSource;
import app.media.util.FileUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheManager implements CacheDirProvider {

    private String cacheSubdir = StringDecryptor.decrypt("");
    private String downloadSubdir = StringDecryptor.decrypt("");
    private String tempSubdir = StringDecryptor.decrypt("");
    private String mediaSubdir = StringDecryptor.decrypt("");
    private String indexSubdir = StringDecryptor.decrypt("");

    /**
     * A null directory field means its path has not been built and created yet.
     */
    private String basePath = null;
    private String cacheRoot = null;
    private String downloadDir = null;
    private String tempDir = null;
    private String mediaDir = null;
    private String indexDir = null;

    @Override
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    @Override
    public String getDownloadDir() {
        if (downloadDir == null) {
            // Built once: later calls return the stored string even if basePath has changed since,
            // and mkdirs also creates any missing parent directories.
            downloadDir = basePath + File.separator + downloadSubdir;
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return downloadDir;
    }

    @Override
    public void trimCache() {
        // Files still used by open sources or running downloads are never deleted
        Set<String> ignoreFiles = new HashSet<>();
        // MediaDataSource, which CacheMediaDataSource extends, exists from API 23. Below that the
        // set stays empty, so every entry past the limit is deleted whether in use or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (CacheMediaDataSource source : CacheMediaDataSource.sources.values()) {
                if (source != null && source.getTask() != null) {
                    DownloadTask task = source.getTask();
                    // Absolute paths are stored because trimFiles matches each listed file by its
                    // absolute path.
                    File file = FileUtils.getTempFile(task.getKey(), task.getCacheKey());
                    ignoreFiles.add(file.getAbsolutePath());
                }
            }

            for (app.download.task.DownloadTask worker : DownloadManager.tasks.values()) {
                if (worker != null && worker.getConfig() != null) {
                    DownloadTask task = worker.getConfig();
                    File file = FileUtils.getTempFile(task.getKey(), task.getCacheKey());
                    ignoreFiles.add(file.getAbsolutePath());
                }
            }
        }

        // Example: with 32 entries in the cache root the two oldest are deleted, but if one of
        // them is in the ignore set it survives and 31 remain.
        trimFiles(new File(getCacheRoot()), 30, ignoreFiles);
        trimFiles(new File(getDownloadDir()), 20, ignoreFiles);
    }

    @Override
    public String getCacheRoot() {
        if (cacheRoot == null) {
            cacheRoot = basePath + File.separator + cacheSubdir;
            File dir = new File(cacheRoot);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return cacheRoot;
    }

    @Override
    public long getFileSize(DownloadTask task) {
        // A missing key or cache key reports size 0 instead of querying the file helper.
        if (TextUtils.isEmpty(task.getKey()) || TextUtils.isEmpty(task.getCacheKey())) {
            return 0;
        }
        return FileUtils.getFileLength(task.getKey(), task.getCacheKey());
    }

    @Override
    public boolean exists2(DownloadTask task) {
        if (TextUtils.isEmpty(task.getKey()) || TextUtils.isEmpty(task.getCacheKey())) {
            return false;
        }
        // The key acts as the parent directory and the cache key as the file name within it.
        return new File(task.getKey(), task.getCacheKey()).exists();
    }

    // Keeps the maxNums newest entries of cacheDir and deletes the older ones not in ignoreFiles
    private static void trimFiles(File cacheDir, int maxNums, Set<String> ignoreFiles){

        // A negative limit disables trimming, while a limit of 0 deletes every entry that is not
        // ignored.
        if (maxNums < 0) {
            return;
        }

        if (!cacheDir.exists()) {
            return;
        }

        if (cacheDir.isFile()) {
            return;
        }

        try {
            // listFiles returns null on an I/O error, which leaves the directory untouched.
            // Subdirectories are listed too, and File.delete fails on a non-empty one.
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > maxNums) {
                List<File> fileList = Arrays.asList(files);
                Collections.sort(fileList, new Comparator() {
                    @Override
                    public int compare(Object obj1, Object obj2) {
                        return compareFiles((File) obj1, (File) obj2);
                    }

                    public int compareFiles(File lhs, File rhs) {
                        // Sorts newest first: with lhs modified at 100 and rhs at 200, diff is 100
                        // and compare returns 1, placing lhs after rhs. The long difference is
                        // reduced to a sign rather than cast to int, which could overflow.
                        long diff = rhs.lastModified() - lhs.lastModified();
                        if (diff == 0) return 0;
                        return diff < 0 ? -1 : 1;
                    }
                });
                // Indices from maxNums onward hold the oldest entries. Ignored ones are skipped
                // but still occupy this tail, so more than maxNums entries can remain.
                for (int i = maxNums; i < fileList.size(); i++) {
                    File file = fileList.get(i);
                    // With a null ignore set nothing is deleted at all.
                    if (ignoreFiles != null && !ignoreFiles.contains(file.getAbsolutePath())) {
                        fileList.get(i).delete();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
