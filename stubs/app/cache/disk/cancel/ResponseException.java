// Stand-in for the media proxy's bad-origin-answer error (not served): an IOException, so the next source URL is tried.
package app.cache.disk.cancel;

import java.io.IOException;

public class ResponseException extends IOException {
    public ResponseException(String message) {
        super(message);
    }
}
