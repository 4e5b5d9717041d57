// Stand-in for the ad SDK's JS bridge registration hook (not served): told of each registered name.
package com.bytedance.sdk.component.jsbridge;

public interface Notifier {
    void onRegistered(String name);
}
