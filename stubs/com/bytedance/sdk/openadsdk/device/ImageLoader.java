// Stand-in for the ByteDance open ad SDK internal type device.ImageLoader (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device;

public class ImageLoader {
    public ImageLoader() { }
    public static com.bytedance.sdk.openadsdk.device.ImageLoader.Instance getInstance() { return null; }
    public static class Instance {
        public Instance() { }
        public com.bytedance.sdk.openadsdk.device.ImageLoader.NetClient getNetClient() { return null; }
    }
    public static class NetClient {
        public NetClient() { }
        public com.bytedance.sdk.component.network.cache.ResumableDownload newDownloadRequest() { return null; }
    }
}
