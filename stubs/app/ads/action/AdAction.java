// Stand-in for the ad click-action contract (not served): click handling; no download library is here, so startDownload starts nothing.
package app.ads.action;

public interface AdAction {
    void handleClick();

    boolean openAppIntent();

    boolean tryOpenInApp();

    void setMuted(boolean muted);

    default void startDownload() {
    }

    default void destroy() {
    }
}
