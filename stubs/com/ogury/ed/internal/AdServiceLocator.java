// Stand-in for Ogury ads service locator (not served): the ad service of the app, over a client that reaches no ad server.
package com.ogury.ed.internal;

import android.content.Context;

import java.io.IOException;

public final class AdServiceLocator {
    public static final AdServiceLocator INSTANCE = new AdServiceLocator();
    private static AdService service;

    private AdServiceLocator() {
    }

    public static synchronized AdService get(Context context) {
        if (service == null) {
            service = new AdRequests(new RequestSettings(), new AdRequestBuilder(), new AdResponseHandler(),
                    new FileStorage(), new OfflineClient());
        }
        return service;
    }

    private static final class OfflineClient implements NetworkClient {
        @Override
        public Call request(final NetworkRequest request) {
            return new Call() {
                @Override
                public NetworkResponse execute() {
                    return new NetworkError(new IOException("No ad server"));
                }
            };
        }
    }
}
