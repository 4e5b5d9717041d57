/*
 * Reuses ConfigTask's background thread, main-thread delivery and error toast, changing only the
 * address fetched; its listener interface adds no methods.
 */
package com.beldetec.vpn.config;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

/**
 * Downloads the admin messages and the app-update notice.
 */
public class ProgressFetchTask extends ConfigTask {

    public interface ResultListener extends ConfigTask.ResultListener {
    }

    private static final String MESSAGES_URL = StringDecryptor.decrypt("");

    public ProgressFetchTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected String url() {
        return MESSAGES_URL;
    }
}
