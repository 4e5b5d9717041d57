/*
 * Uses the same background fetch and callbacks as UrlFetchTask, but reads CHECK_URL when no URL
 * argument is given; success means that page could be read.
 */
package com.beldetec.vpn.net;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

/**
 * Checks that the internet answers by reading a known page.
 */
public class InternetCheckTask extends UrlFetchTask {

    public interface ResultListener extends FetchListener {
    }

    private static final String CHECK_URL = StringDecryptor.decrypt("");

    public InternetCheckTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected String defaultUrl() {
        return CHECK_URL;
    }
}
