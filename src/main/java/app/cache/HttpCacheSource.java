/*
 * Serves reads of one download task's bytes from a local cache file while the same bytes are
 * fetched over the network in the background. The constructor opens a RandomAccessFile on the
 * finished cache file if it exists, otherwise on the partial file, and then starts a request that
 * resumes from the partial file's current length. The response callback writes chunks into that
 * shared file under lock, while read() and length() poll under the same lock until the wanted
 * bytes or the total size appear. When the partial file reaches the total size it is renamed to
 * the finished file and the handle is reopened on it; close() ends all pending reads.
 */
package app.cache;

import android.content.Context;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.ab;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;

import app.core.AppContext;
import app.core.config.DownloadTask;
import app.util.helper.Logger2;
import app.media.util.FileUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class HttpCacheSource implements CacheSource {
    /**
     * Integer.MIN_VALUE means the size is not known yet and makes length() wait; the callback sets
     * it to the total, or to unknownLength (-1) on failure, which ends that wait.
     */
    private volatile long contentLength = Integer.MIN_VALUE;//task 总大小
    /**
     * Guards accessFile and the file switch in completeCache; read, the writer and length all take
     * it, and wait() on it releases it while sleeping.
     */
    private final Object lock = new Object();
    /**
     * Also the file position where the first downloaded byte is written.
     */
    private long cachedLength = 0L;//已经下载到缓存目录中的进度
    private volatile long unknownLength = -1L;
    /**
     * Set once by close(); read() keeps polling only while it is false.
     */
    private volatile boolean closed = false;
    /**
     * completeCache runs only if this is still true when the response handling ends.
     */
    private volatile boolean responseOk = false;
    private File partialFile; //未下载完成进度的缓存数据文件
    private File completeFile; //下载完成缓存数据文件
    /**
     * One handle serves both the downloader's writes and read(); completeCache replaces it once.
     */
    private RandomAccessFile accessFile = null;
    private final DownloadTask task;


    /**
     * A failure while opening files or starting the download is only logged, so accessFile may
     * stay null. If partialFile already holds 4000 bytes, cachedLength becomes 4000 and the
     * request resumes from there.
     */
    public HttpCacheSource(Context context, DownloadTask task) {
        this.task = task;
        try {
            partialFile = FileUtils.getTempFile(task.getKey(), task.getCacheKey());
            completeFile = FileUtils.getCacheFile(task.getKey(), task.getCacheKey());
            if (hasCompleteFile()) {
                accessFile = new RandomAccessFile(completeFile, StringDecryptor.decrypt(""));
            } else {
                accessFile = new RandomAccessFile(partialFile, StringDecryptor.decrypt(""));
            }

            // A finished file needs no network, so the download starts only in the partial case.
            if (!hasCompleteFile()) {
                cachedLength = partialFile.length();
                startDownload();
            }
        } catch (Throwable e) {
            Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.getSourceUrl(), StringDecryptor.decrypt(""));
        }
    }

    private boolean hasCompleteFile() {
        return completeFile.exists();
    }

    /**
     * Reads use this instead of the field, so bytes count as soon as they are on disk, and the
     * answer follows the file after the rename.
     */
    private long getCachedLength() {
        if (hasCompleteFile()) {
            return completeFile.length();
        } else {
            return partialFile.length();
        }
    }

    /**
     * Must run only after the partial file holds all contentLength bytes. The handle is closed and
     * a new one is opened on completeFile, so later reads use the renamed file. A failed rename is
     * only logged, and the partial file stays in use.
     */
    private void completeCache() throws IOException {
        synchronized (lock) {
            // A repeated call after the file is already finished only logs and returns.
            if (hasCompleteFile()) {
                Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.getSourceUrl(), task.getCacheKey());
                return;
            }

            try {

                if (!partialFile.renameTo(completeFile)) {
                    throw new IOException(StringDecryptor.decrypt("")
                            + partialFile
                            + StringDecryptor.decrypt("")
                            + completeFile + StringDecryptor.decrypt("")
                    );
                }
                if (accessFile != null) {
                    accessFile.close();
                }
                accessFile = new RandomAccessFile(completeFile, StringDecryptor.decrypt(""));
                Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.getCacheKey(), task.getSourceUrl());
            } catch (Throwable e) {
                e.printStackTrace();
                Logger2.info(StringDecryptor.decrypt(""), e.getMessage());
            }
        }
    }

    /**
     * Blocks until position is covered by the file on disk, then returns up to length bytes from
     * there. Each pass without the bytes waits 33 ms and adds 33 to times; after 607 passes times
     * is 20031 ≥ 20000 and a SocketTimeoutException is thrown. Returns -1 at position ==
     * contentLength or once closed is set. Any non-IO throwable becomes a plain IOException.
     */
    @Override
    public int read(long position, byte[] buffer, int offset, int length) throws IOException {
        try {
            if (position == contentLength) {
                return -1;
            }
            int readBytes = 0;
            int times = 0;
            while (!closed) {
                synchronized (lock) {
                    long cachedLength = getCachedLength();
                    if (position < cachedLength) {
                        Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + position + StringDecryptor.decrypt(""));
                        accessFile.seek(position);
                        readBytes = accessFile.read(buffer, offset, length);
                    } else {
                        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), position, StringDecryptor.decrypt(""), cachedLength);
                        times += 33;
                        lock.wait(33);
                    }
                }

                // Only a positive count ends the loop; otherwise it polls again.
                if (readBytes > 0) {
                    return readBytes;
                }
                if (times >= 20000) {
                    throw new SocketTimeoutException();
                }
            }
            return -1;
        } catch (Throwable e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException();
        }
    }

    /**
     * Reuses the AppContext client's builder when one exists, else a new builder, and applies the
     * task's connect, read and write timeouts in milliseconds. It then sends one request for the
     * source URL with a name/value pair whose value embeds cachedLength. A callback object handles
     * the outcome: its first method takes the failure, its second the response.
     */
    public void startDownload() {
        v.a_2 httpBuilder;
        if (AppContext.getHttpClient() != null) {
            httpBuilder = AppContext.getHttpClient().y();
        } else {
            httpBuilder = new v.a_2();
        }
        httpBuilder.a(task.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .b(task.getReadTimeout(), TimeUnit.MILLISECONDS)
                .c(task.getWriteTimeout(), TimeUnit.MILLISECONDS);
        v client = httpBuilder.a();
        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), cachedLength, StringDecryptor.decrypt(""), task.getCacheKey());

        y tagObject = new y.a_2()
                .a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cachedLength + StringDecryptor.decrypt(""))
                .a(task.getSourceUrl())
                .a()
                .b();
        client.a(tagObject).a(new f() {
            @Override
            public void a(e call, IOException e) {
                responseOk = false;
                contentLength = unknownLength;
            }

            @Override
            public void a(e call, aa response) throws IOException {
                if (response == null) {
                    responseOk = false;
                    contentLength = unknownLength;
                    return;
                }
                ab abResponse = null;
                InputStream inputStream = null;
                try {
                    responseOk = response.d();
                    if (!responseOk) {
                        responseOk = false;
                        contentLength = unknownLength;
                        return;
                    }
                    abResponse = response.h();
                    if (response.c() != 206) {
                        // the range was ignored and the whole file comes: it is written from the start
                        cachedLength = 0;
                    }
                    if (responseOk && abResponse != null) {
                        // Example: resuming at cachedLength 4000 with abResponse.b() giving 6000
                        // sets contentLength to 10000.
                        contentLength = cachedLength + abResponse.b();
                        inputStream = abResponse.c();
                    }

                    if (inputStream != null) {
                        // readBytes counts buffered bytes not yet written, offset counts all bytes
                        // read, and past is the file position of buffer[0]; each read fills only
                        // the free tail of the buffer.
                        byte[] buffer = new byte[8192];
                        long past = cachedLength;
                        int readBytes = 0;
                        long offset = 0;
                        int readFackBytes;
                        boolean write;
                        while ((readFackBytes = inputStream.read(buffer, readBytes, buffer.length - readBytes)) != -1) {
                            readBytes += readFackBytes;
                            offset += readFackBytes;
                            // flush once the buffer is full or the whole remaining content has arrived
                            write = offset % 8192 == 0 || offset == contentLength - cachedLength;
                            Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), write,
                                    StringDecryptor.decrypt(""), readBytes, StringDecryptor.decrypt(""), contentLength,
                                    StringDecryptor.decrypt(""), offset, StringDecryptor.decrypt(""), cachedLength, StringDecryptor.decrypt(""), task.getCacheKey(),
                                    StringDecryptor.decrypt(""), task.getSourceUrl());
                            // With cachedLength 0 and contentLength 10000, a write fires at offset
                            // 8192 with 8192 bytes at position 0, then at offset 10000 with 1808
                            // bytes at 8192; past advances so chunks land back to back.
                            if (write) {
                                synchronized (lock) {
                                    FileUtils.writeAt(accessFile, buffer, Long.valueOf(past).intValue(), readBytes, task.getCacheKey());
                                    past += readBytes;
                                    readBytes = 0;
                                }
                            }
                        }
                        // the stream has ended: write what is left in the buffer, and a body of unknown length now has its length
                        synchronized (lock) {
                            // If the last chunk was already flushed, readBytes is 0 here and no
                            // bytes remain to write.
                            FileUtils.writeAt(accessFile, buffer, Long.valueOf(past).intValue(), readBytes, task.getCacheKey());
                            if (abResponse.b() == -1) {
                                contentLength = past + readBytes;
                            }
                        }
                        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), cachedLength, StringDecryptor.decrypt(""), contentLength, StringDecryptor.decrypt(""), offset, StringDecryptor.decrypt(""), offset == contentLength - cachedLength, StringDecryptor.decrypt(""), task.getSourceUrl());
                    }

                } catch (Throwable e) {
                    // Any error while streaming marks the download failed; bytes already written
                    // stay in the partial file for a later resume.
                    responseOk = false;
                    contentLength = unknownLength;
                    e.printStackTrace();
                } finally {
                    try {

                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (abResponse != null) {
                            abResponse.close();
                        }

                        if (response != null) {
                            response.close();
                        }

                        // The file is promoted only when the response was good and the partial
                        // file is exactly contentLength bytes; otherwise the partial file stays
                        // for the next constructor to resume from.
                        if (responseOk && partialFile.length() == contentLength) {
                            completeCache();
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * With the finished file present, its size is the answer. Otherwise it waits while
     * contentLength is still the MIN_VALUE sentinel, 5 ms per pass while adding 15 to times; after
     * 1334 passes times is 20010 > 20000 and -1 is returned. Interruption becomes an IOException.
     */
    @Override
    public long length() throws IOException {
        if (hasCompleteFile()) {
            contentLength = completeFile.length();
        } else {
            synchronized (lock) {
                int times = 0;
                while (contentLength == Integer.MIN_VALUE) {
                    try {
                        Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        times += 15;
                        lock.wait(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        throw new IOException(StringDecryptor.decrypt(""));
                    }
                    if (times > 20000) {
                        return -1L;
                    }
                }
            }
        }
        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), contentLength);
        return contentLength;
    }

    @Override
    public void close() {
        try {
            if (!closed) {
                accessFile.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        closed = true;
    }

}
