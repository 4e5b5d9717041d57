// Stand-in for the media download listener (not served): finished, failed or cancelled, with the HTTP status.
package app.core.listener;

import app.core.config.DownloadTask;

public interface DownloadListener2 {
    void onFinished(DownloadTask task, int status);

    void onError(DownloadTask task, int status, String message);

    void onCancelled(DownloadTask task, int status);
}
