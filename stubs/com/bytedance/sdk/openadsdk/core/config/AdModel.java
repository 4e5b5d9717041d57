// Stand-in for the ByteDance open ad SDK internal type core.config.AdModel (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class AdModel {
    public AdModel() { }
    public String getAdId() { return null; }
    public Object getExtraValue() { return null; }
    public Object getExtraTag() { return null; }
    public java.lang.String getLogExtra() { return null; }
    public Object getRequestExtra() { return null; }
    public String getPrice() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.ExtraMap getExtraMap() { return null; }
    public java.util.List<String> getImpressionUrls() { return null; }
    public java.util.List<String> getClickUrls() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.AdSlot getAdSlot() { return null; }
    public String getSlotId() { return null; }
    public Object getCodeId() { return null; }
    public app.core.config.MediaInfo getDetailInfo() { return null; }
    public String getTitle() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.DeveloperInfo getDeveloperInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.PermissionInfo getPermissionInfo() { return null; }
    public java.util.Map getExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.ResourceInfo getResourceInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.Icon getIcon() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.ImageInfo> getMaterials() { return null; }
    public String getDescription() { return null; }
    public Object getSource() { return null; }
    public Object getButtonText() { return null; }
    public Object getRating() { return null; }
    public Object getCommentCount() { return null; }
    public Object getImageMode() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.AppInfo getAppInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.config.AdModel.VideoInfo getVideoInfo() { return null; }
    public int getLoadMode() { return 0; }
    public static int isSpecialType(java.lang.Object p0) { return 0; }
    public int getClickArea() { return 0; }
    public int getAdType() { return 0; }
    public int getAdMode() { return 0; }
    public static boolean isSpecialType(com.bytedance.sdk.openadsdk.core.config.AdModel p0) { return false; }
    public static class AdSlot {
        public AdSlot() { }
        public Object getNativeAdType() { return null; }
    }
    public static class AppInfo {
        public AppInfo() { }
        public Object getAppName() { return null; }
        public Object getPackageName() { return null; }
        public Object getVersionName() { return null; }
        public Object getDeveloperName() { return null; }
    }
    public static class DeveloperInfo {
        public DeveloperInfo() { }
        public int getType() { return 0; }
        public java.lang.String getLink() { return null; }
    }
    public static class ExtraMap {
        public ExtraMap() { }
        public Object get(java.lang.String p0) { return null; }
    }
    public static class Icon {
        public Icon() { }
        public java.lang.CharSequence getUrl() { return null; }
    }
    public static class PermissionInfo {
        public PermissionInfo() { }
        public java.lang.String getValue() { return null; }
        public double getScore() { return 0; }
        public int getCount() { return 0; }
    }
    public static class ResourceInfo {
        public ResourceInfo() { }
        public String getId() { return null; }
        public String getUrl() { return null; }
        public java.lang.String getVersion() { return null; }
        public java.lang.String getExtra() { return null; }
    }
    public static class VideoInfo {
        public VideoInfo() { }
        public Object getVideoUrl() { return null; }
    }
}
