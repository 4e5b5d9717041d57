// Stand-in for the media cache's source contract (not served): bytes at a position, total length, close.
package app.cache;

import java.io.IOException;

public interface CacheSource {
    int read(long position, byte[] buffer, int offset, int length) throws IOException;

    long length() throws IOException;

    void close();
}
