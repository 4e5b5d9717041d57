/*
 * AsyncTask that reads one URL through HttpText on a worker thread, using the first argument or
 * defaultUrl() when none is given. It reports to the listener on the UI thread: onSuccess with the
 * text, onFailure with the error message, or onCancel when cancelled.
 */
package com.beldetec.vpn.net;

import android.content.Context;
import android.os.AsyncTask;

import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;

/**
 * Downloads the server list (or the given URL) in the background.
 */
public class UrlFetchTask extends AsyncTask<String, Void, String> {

    public interface FetchListener {
        void onSuccess(String result);

        void onFailure(String error);

        void onCancel();
    }

    private static final String SERVER_LIST_URL = StringDecryptor.decrypt("");

    protected final Context context;
    private final FetchListener listener;
    private String error;

    public UrlFetchTask(Context context, FetchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected String defaultUrl() {
        return SERVER_LIST_URL;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            return HttpText.get(urls.length > 0 ? urls[0] : defaultUrl());
        } catch (IOException | RuntimeException e) {
            // String.valueOf turns a null message into "null"; onPostExecute reads this field
            // later.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(error);
        }
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so a cancelled task
        // reports neither success nor failure.
        listener.onCancel();
    }
}
