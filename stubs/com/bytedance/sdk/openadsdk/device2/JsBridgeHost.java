// Stand-in for the ByteDance open ad SDK internal type device2.JsBridgeHost (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk.device2;

public class JsBridgeHost {
    public JsBridgeHost() { }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.device2.JsCommandHandler getCommandHandler() { return null; }
    public org.json.JSONObject getAdInfo() { return null; }
    public Object getAppName() { return null; }
    public Object getAppVersion() { return null; }
    public Object getDeviceId() { return null; }
    public Object getNetworkType() { return null; }
    public Object getSdkVersion() { return null; }
    public java.util.Map<String, String> getHeaders() { return null; }
    public Object getPlayState() { return null; }
    public Object getPageState() { return null; }
    public org.json.JSONObject getViewInfo() { return null; }
    public org.json.JSONObject getTemplateInfo() { return null; }
    public void close() { }
    public void dispatchEvent(java.lang.String p0, org.json.JSONObject p1) { }
    public void onStart(org.json.JSONObject p0) { }
    public void onProgress(org.json.JSONObject p0) { }
    public void onComplete(org.json.JSONObject p0) { }
    public org.json.JSONObject getRenderStatus() { return null; }
    public void skip() { }
    public void onResult(org.json.JSONObject p0) { }
    public void sendEvent(java.lang.String p0, org.json.JSONObject p1) { }
}
