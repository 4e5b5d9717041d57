// Stand-in for the media proxy's response validation error (not served): an IOException, so the next source URL is tried.
package app.cache.disk.cancel;

import java.io.IOException;

public class ValidationException extends IOException {
    public ValidationException(String message) {
        super(message);
    }
}
