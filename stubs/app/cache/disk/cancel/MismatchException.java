// Stand-in for the media proxy's length check failure (not served): the origin's length differs from the stored one.
package app.cache.disk.cancel;

public class MismatchException extends Exception {
    public MismatchException(String message) {
        super(message);
    }
}
