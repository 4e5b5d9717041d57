// Stand-in for the ByteDance open ad SDK internal type core.config.PlayStateStore (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.core.config;

public class PlayStateStore {
    public PlayStateStore() { }
    public boolean isActive() { return false; }
    public int getStartTime() { return 0; }
    public void setStartTime(long p0) { }
    public void setEndTime(long p0) { }
    public int getBaseTime() { return 0; }
    public void setVisible(boolean p0) { }
    public long getPlayTime() { return 0; }
    public void setPlayTime(long p0) { }
    public void setElapsedTime(long p0) { }
}
