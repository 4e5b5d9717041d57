// Stand-in for the ad SDK's JS bridge streaming method (not served): gets the message and a channel to answer on.
package com.bytedance.sdk.component.jsbridge;

public abstract class c_2<P, R> extends Request2<P, R> {
    public abstract void a(JsMessage message, t channel) throws Exception;
}
