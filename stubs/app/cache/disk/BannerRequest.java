// Stand-in for the media proxy's cache-file accessor (not served): a RandomAccessFile whose failures are FatalException (the cache file is unusable).
package app.cache.disk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BannerRequest {

    public static class FatalException extends Exception {
        public FatalException(Throwable cause) {
            super(cause);
        }
    }

    private final RandomAccessFile file;

    public BannerRequest(File target, String mode) throws FatalException {
        try {
            file = new RandomAccessFile(target, mode);
        } catch (Throwable e) {
            throw new FatalException(e);
        }
    }

    public void seek(long position) throws FatalException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new FatalException(e);
        }
    }

    public void skip(long count) throws FatalException {
        try {
            file.seek(file.getFilePointer() + count);
        } catch (IOException e) {
            throw new FatalException(e);
        }
    }

    public int read(byte[] buffer) throws FatalException {
        try {
            return file.read(buffer);
        } catch (IOException e) {
            throw new FatalException(e);
        }
    }

    public void write(byte[] buffer, int offset, int length) throws FatalException {
        try {
            file.write(buffer, offset, length);
        } catch (IOException e) {
            throw new FatalException(e);
        }
    }

    public void close() {
        try {
            file.close();
        } catch (Throwable ignore) {
        }
    }
}
