// Stand-in for the ByteDance open ad SDK internal type core.config.ImageInfo (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class ImageInfo {
    public ImageInfo() { }
    public Object getWidth() { return null; }
    public Object getHeight() { return null; }
    public String getUrl() { return null; }
    public String getValue() { return null; }
}
