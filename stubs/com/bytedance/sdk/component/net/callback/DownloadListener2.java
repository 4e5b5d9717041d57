// Stand-in for the ad SDK's request callback under its second package name (not served): the same callback as network.callback.DownloadListener2.
package com.bytedance.sdk.component.net.callback;

public abstract class DownloadListener2 extends com.bytedance.sdk.component.network.callback.DownloadListener2 {
}
