// Stand-in for the ByteDance open ad SDK internal type CacheDirFactory (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public class CacheDirFactory {
    public CacheDirFactory() { }
    public static com.bytedance.sdk.openadsdk.CacheDirFactory.ICacheDir getICacheDir(int p0) { return null; }
    public static Object getCacheType() { return null; }
    public static class ICacheDir {
        public ICacheDir() { }
        public boolean a(app.core.config.c_2 p0) { return false; }
        public Object b(app.core.config.c_2 p0) { return null; }
    }
}
