// Stand-in for the video player's controller handle (not served): passed to the view callbacks, no calls made on it.
package app.media.control;

public interface VideoControlListener {
}
