package app.remote;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.beldetec.vpn.net.HttpText;

import java.io.IOException;

/**
 * Asks a remote service for a text in the user's language (e.g. a translation of a message); the
 * answer comes back on the main thread.
 */
public class RemoteQuery {

    public interface QueryCallback {
        void onSuccess(String response);

        void onFailure(String error);
    }

    private final String endpoint;
    private final String locale;
    private final String text;

    public RemoteQuery(String endpoint, String locale, String text) {
        this.endpoint = endpoint;
        this.locale = locale;
        this.text = text;
    }

    /** Sends the query; the callback gets the answer or why there is none. */
    public RemoteQuery setListener(final QueryCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                String response = null;
                String error = null;
                try {
                    response = HttpText.get(Uri.parse(endpoint).buildUpon()
                            .appendQueryParameter("tl", locale).appendQueryParameter("q", text).build().toString());
                } catch (IOException | RuntimeException e) {
                    error = String.valueOf(e.getMessage());
                }
                final String answer = response;
                final String failure = error;
                main.post(new Runnable() {
                    public void run() {
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
        return this;
    }
}
