// Stand-in for the media proxy's cancel signal (not served): the task was cancelled.
package app.cache.disk.cancel;

public class CancelException extends Exception {
    public CancelException() {
    }
}
