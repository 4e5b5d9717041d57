// Stand-in for the ad SDK's cached template row (not served): config id, template id, version, url, tag, content and last access time.
package com.bytedance.sdk.component.adexpress.model;

public class CacheItem {
    protected String configId;
    protected String templateId;
    protected String version;
    protected String url;
    protected String tag;
    protected String content;
    protected Long lastAccessTime;

    public String getConfigId() { return configId; }
    public String getTemplateId() { return templateId; }
    public String getVersion() { return version; }
    public String getUrl() { return url; }
    public String getTag() { return tag; }
    public String getContent() { return content; }
    public Long getLastAccessTime() { return lastAccessTime; }

    public void setLastAccessTime(Long time) {
        this.lastAccessTime = time;
    }
}
