// Stand-in for the ad SDK's HTTP interceptor type (not served): an okhttp3 interceptor.
package com.bytedance.sdk.component.net.client;

public interface Interceptor extends okhttp3.Interceptor {
}
