/*
 * Downloads a URL to a file on a background thread and reports the outcome as an Android Message
 * whose what field is a status code. The singleton clears its temporary cache directory when
 * created; each download starts a thread running DownloadRunnable, which prepares the target
 * directory and calls DownloadTask synchronously. DownloadTask retries single fetches through
 * downloadOnce, saves the bytes to a temporary file and renames it into place, and a plain HTTP
 * 200 becomes 1016 before the message is sent.
 */
package com.ironsource.sdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.e.a_2;
import com.ironsource.sdk.storage.CachedFile;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * The type Download manager.
 */
public final class DownloadManager {
    /**
     * Created by the first getInstance call and cleared by release, so the next getInstance builds
     * a new instance and wipes the cache directory again.
     */
    private static DownloadManager instance;
    /**
     * The Handler.
     */
    public DownloadResultHandler handler;
    /**
     * Only download() sets this field, so isDownloading reflects the last download() thread and
     * ignores downloads started with downloadWithHandler.
     */
    private Thread thread;
    public final String cacheId;

    private DownloadManager(String str, a_2 threadPools) {
        cacheId = str;
        Looper bgHandler = a_2.a();
        handler = new DownloadResultHandler(bgHandler);
        // Deleting and recreating the directory discards partial files left by an earlier
        // instance; DownloadTask writes its temporary copies here before renaming them.
        IronSourceStorageUtils.deleteFolder(getCacheDir());
        IronSourceStorageUtils.makeDir(getCacheDir());
    }

    /**
     * Gets instance.
     *
     * @param cacheId
     * @param threadPools
     * @return the instance
     */
    public static synchronized DownloadManager getInstance(String cacheId, a_2 threadPools) {
        // The arguments matter only when the instance is first created; later calls keep the
        // original cacheId.
        if (instance == null) {
            instance = new DownloadManager(cacheId, threadPools);
        }
        return instance;
    }

    private String getCacheDir() {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheId, StringDecryptor.decrypt(""));
    }

    /**
     * Release.
     */
    public synchronized void release() {
        // With the listener detached, DownloadResultHandler logs and drops messages from threads
        // still running.
        instance = null;
        if (handler != null) {
            handler.listener = null;
            handler = null;
        }
    }

    /**
     * Download.
     *
     * @param cachedFile  the cached file
     * @param urlPath     the url path
     */
    public void download(CachedFile cachedFile, String urlPath) {
        DownloadRunnable downloader = new DownloadRunnable(cachedFile, urlPath, handler, getCacheDir());
        thread = new Thread(downloader);
        thread.start();
    }

    /**
     * Download, reporting the result to the given handler.
     *
     * @param cachedFile  the cached file
     * @param urlPath     the url path
     */
    public void downloadWithHandler(CachedFile cachedFile, String urlPath, final Handler notificationHandler) {
        // The result goes to the caller's handler instead of the shared DownloadResultHandler.
        DownloadRunnable downloader = new DownloadRunnable(cachedFile, urlPath, notificationHandler, getCacheDir());
        Thread thread = new Thread(downloader);
        thread.start();
    }

    /**
     * Is downloading boolean.
     *
     * @return the boolean
     */
    public boolean isDownloading() {
        return (thread != null && thread.isAlive());
    }

    /**
     * Outcome of one fetch: statusCode is the HTTP response code or an internal code, and data
     * stays null unless the whole body was read.
     */
    static final class DownloadResult {
        int statusCode;
        byte[] data;

        /**
         * The Url.
         */
        public String url;
    }

    static final class DownloadTask implements Callable<DownloadResult> {
        private String url;
        private String destDir;
        private String fileName;
        private long retries;
        private String tempDir;

        DownloadTask(String url, String dir, String name, long retries, String tempDir) {
            this.url = url;
            this.destDir = dir;
            this.fileName = name;
            this.retries = retries;
            this.tempDir = tempDir;
        }

        @Override
        public DownloadResult call() {
            // A retry count of zero still gives one attempt. Example with 3: two timeouts (1008)
            // then a 200 response make three calls and return the 200 result; three timeouts
            // return the last 1008 result with no data.
            long tries = this.retries;
            if (tries == 0) tries = 1;

            int attempt = 0;
            DownloadResult ret = null;
            while (attempt < tries) {
                ret = downloadOnce(url, attempt);
                // retry only after a socket timeout (1008) or a generic failure (1009)
                if (ret.statusCode == 1008 || ret.statusCode == 1009) {
                    attempt++;
                } else {
                    break;
                }
            }

            if (ret == null || ret.data == null) {
                // nothing was downloaded, report the result as is
                return ret;
            }
            String path = destDir + File.separator + fileName;

            // The body is saved under a prefixed name in the temporary directory and renamed to
            // the destination only after saveFile succeeds, so a failed write leaves no truncated
            // file at the destination path.
            String tempFile = tempDir + File.separator + StringDecryptor.decrypt("") + fileName;

            try {
                // A save result of 0 maps to 1006 and a failed rename to 1020; otherwise the
                // status from downloadOnce, such as 200, is kept.
                int saveStatus = IronSourceStorageUtils.saveFile(ret.data, tempFile);
                if (saveStatus == 0) {
                    // error saving file
                    ret.statusCode = 1006;
                } else {
                    if (!IronSourceStorageUtils.renameFile(tempFile, path)) {
                        ret.statusCode = 1020;
                    }
                }
            } catch (FileNotFoundException e) {
                ret.statusCode = 1018;
            } catch (Exception ex) {
                if (!TextUtils.isEmpty(ex.getMessage()))
                    Logger.i(StringDecryptor.decrypt(""), ex.getMessage());
                ret.statusCode = 1009;
            } catch (Error er) {
                if (!TextUtils.isEmpty(er.getMessage()))
                    Logger.i(StringDecryptor.decrypt(""), er.getMessage());
                ret.statusCode = 1019;
            }

            return ret;
        }

        private DownloadResult downloadOnce(String urlStr, int attempt) {
            HttpURLConnection connection = null;
            DownloadResult ret = new DownloadResult();
            int statusCode = 0;
            InputStream is = null;

            // An empty or null URL is rejected with 1007 before any connection is opened.
            if (TextUtils.isEmpty(urlStr)) {
                ret.url = urlStr;
                ret.statusCode = 1007;
                return ret;
            }

            try {
                URL urlObj = new URL(urlStr);
                urlObj.toURI(); // force url to convert to uri
                connection = (HttpURLConnection) urlObj.openConnection();
                connection.setRequestMethod(StringDecryptor.decrypt(""));
                // Exceeding either 5000 ms limit raises SocketTimeoutException, which maps to
                // 1008, one of the two codes call() retries.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);

                connection.connect();
                statusCode = connection.getResponseCode();
                // Only codes 200 through 399 have their body read. Example: 404 is logged and
                // becomes 1011 with no data, while 304 keeps its code and body, so
                // DownloadRunnable sends 304 rather than 1016.
                if (statusCode < HttpURLConnection.HTTP_OK || statusCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    Logger.i(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append(statusCode).append(StringDecryptor.decrypt("")).append(urlStr).append(StringDecryptor.decrypt("")).append(attempt).toString());
                    statusCode = 1011;
                } else {
                    is = connection.getInputStream();
                    // data is assigned only after readAll finishes, so a read that fails midway
                    // leaves it null and call() skips saving.
                    ret.data = readAll(is);
                }

            } catch (MalformedURLException ex) {
                statusCode = 1004;
            } catch (URISyntaxException ex) {
                statusCode = 1010;
            } catch (SocketTimeoutException ex) {
                statusCode = 1008;
            } catch (FileNotFoundException ex) {
                statusCode = 1018;
            } catch (Exception ex) {
                if (!TextUtils.isEmpty(ex.getMessage()))
                    Logger.i(StringDecryptor.decrypt(""), ex.getMessage());
                statusCode = 1009;
            } catch (Error error) {
                if (!TextUtils.isEmpty(error.getMessage()))
                    Logger.i(StringDecryptor.decrypt(""), error.getMessage());
                statusCode = 1019;
            } finally {
                try {
                    if (is != null) is.close();
                    if (connection != null) connection.disconnect();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            ret.url = urlStr;
            ret.statusCode = statusCode;

            return ret;
        }

        private static byte[] readAll(final InputStream in) throws IOException {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (true) {
                int cnt = in.read(buf, 0, buf.length);
                if (cnt == -1) break;
                bos.write(buf, 0, cnt);
            }
            bos.flush();
            return bos.toByteArray();
        }
    }

    static final class DownloadRunnable implements Runnable {
        /**
         * Handed to DownloadTask as its retry limit, so a run makes at most three fetches.
         */
        private final long attempts = 3;
        private Handler handler;
        private String destDir;
        private String fileName;
        private long retryCount;
        private String url;
        private final String cacheDir;

        DownloadRunnable(CachedFile file, String url, Handler handler, String cacheDir) {
            this.url = url;
            this.destDir = file.getParent();
            this.fileName = file.getName();
            this.retryCount = attempts;
            this.handler = handler;
            this.cacheDir = cacheDir;
        }

        @Override
        public void run() {
            File outputfile = new CachedFile(destDir, fileName);

            Message msg = new Message();
            msg.obj = outputfile;
            // makeDir returns the directory path, or null when it cannot be made; that returned
            // path is used as DownloadTask's destination.
            String path = IronSourceStorageUtils.makeDir(outputfile.getParent());
            if (path == null) {
                // the target directory could not be created
                msg.what = 1020;
                handler.sendMessage(msg);
                return;
            }

            DownloadTask task = new DownloadTask(this.url, path, outputfile.getName(), retryCount, cacheDir);
            // call() runs on this worker thread, so fetching, retrying and saving all finish
            // before the single result message is sent.
            DownloadResult result = task.call();

            // HTTP 200 is reported as 1016, the success code
            if (result.statusCode == 200) msg.what = 1016;
            else msg.what = result.statusCode;
            handler.sendMessage(msg);
        }
    }
}
