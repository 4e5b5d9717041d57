/*
 * Maps a cache key to files under a root directory: a finished file named by the key and a
 * temporary file named by the key plus a suffix. Both path helpers make sure the directory exists
 * first, deleting a plain file that sits at that path.
 */
package app.media.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.beldetec.vpn.StringDecryptor;

public class FileUtils {

    /**
     * Prefers the finished file, falls back to the temp file, and returns 0 when neither exists.
     * Calling it can create the directory as a side effect.
     */
    public static long getFileLength(String rootPath, String cacheKey) {
        File file = getCacheFile(rootPath, cacheKey);
        if (file.exists()) {
            return file.length();
        }
        file = getTempFile(rootPath, cacheKey);
        if (file.exists()) {
            return file.length();
        }
        return 0L;
    }

    /**
     * The cacheKey argument is not read. Any error is printed and rethrown to the caller. Because
     * start is an int, offsets stay below 2 GiB.
     */
    public static void writeAt(RandomAccessFile raf, byte[] buffer, int start, int length, String cacheKey)
            throws IOException {
        try {
            raf.seek(start);
            raf.write(buffer, 0, length);
        } catch (Throwable th) {
            th.printStackTrace();
            throw th;
        }
    }

    public static File getTempFile(String dir, String cacheKey) {
        File dirFile = new File(dir);
        if (dirFile.isFile()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dirFile, cacheKey + StringDecryptor.decrypt(""));
    }

    public static File getCacheFile(String dir, String cacheKey) {
        File dirFile = new File(dir);
        if (dirFile.isFile()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dirFile, cacheKey);
    }

}
