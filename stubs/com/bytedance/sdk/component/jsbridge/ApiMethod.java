// Stand-in for the ad SDK's JS bridge synchronous method (not served): answers a call's parameters at once.
package com.bytedance.sdk.component.jsbridge;

public abstract class ApiMethod<P, R> extends Request2<P, R> {
    public abstract R a(P params, f request) throws Exception;
}
