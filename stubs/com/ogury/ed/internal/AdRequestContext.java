// Stand-in for Ogury ads request context (not served): what an ad request body is built from.
package com.ogury.ed.internal;

public final class AdRequestContext {
    final AdRequestBuilder builder;
    final AdResponseHandler responseHandler;
    final DevicePropertyProvider device;
    final SessionIdProvider session;
    final FileStorage storage;

    public AdRequestContext(AdRequestBuilder builder, AdResponseHandler responseHandler, DevicePropertyProvider device,
                            SessionIdProvider session, FileStorage storage) {
        this.builder = builder;
        this.responseHandler = responseHandler;
        this.device = device;
        this.session = session;
        this.storage = storage;
    }
}
