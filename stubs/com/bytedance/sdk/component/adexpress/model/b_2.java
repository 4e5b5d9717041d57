// Stand-in for the ad SDK's short-named cached template row (not served): CacheItem with the builder setters a(..)..f(..), a(time) and getters a()..g() its callers use.
package com.bytedance.sdk.component.adexpress.model;

public class b_2 extends CacheItem {
    public b_2 a(String value) { configId = value; return this; }
    public b_2 b(String value) { templateId = value; return this; }
    public b_2 c(String value) { version = value; return this; }
    public b_2 d(String value) { url = value; return this; }
    public b_2 e(String value) { tag = value; return this; }
    public b_2 f(String value) { content = value; return this; }
    public b_2 a(Long time) { lastAccessTime = time; return this; }

    public String a() { return configId; }
    public String b() { return templateId; }
    public String c() { return version; }
    public String d() { return url; }
    public String e() { return tag; }
    public String f() { return content; }
    public Long g() { return lastAccessTime; }
}
