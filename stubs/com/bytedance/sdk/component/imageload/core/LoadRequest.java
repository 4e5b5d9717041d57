// Stand-in for the ad SDK's image load request (not served): carries the URL, keys, cache choice and listener through the load stages; run() steps from key resolution until a stage sets no next one.
package com.bytedance.sdk.component.imageload.core;

import com.bytedance.sdk.component.imageload.CacheConfig;
import com.bytedance.sdk.component.imageload.LoadListener;
import com.bytedance.sdk.component.imageload.ResultType;
import com.bytedance.sdk.component.imageload.state.KeyResolveStage;
import com.bytedance.sdk.component.imageload.state.LoadStep;

import java.util.Map;

public class LoadRequest {
    private final String url;
    private final LoadContext context;
    private final CacheConfig cacheConfig;
    private final ResultType resultType;
    private final LoadListener listener;
    private Map<String, String> requestHeaders;
    private Map<String, String> requestParams;
    private String memoryKey;
    private String diskKey;
    private LoadStep stage;
    private LoadError error;
    private int dataLength;
    private boolean fromCache = true;
    private Object netInfo;

    public LoadRequest(String url, LoadContext context, CacheConfig cacheConfig, ResultType resultType, LoadListener listener) {
        this.url = url;
        this.context = context;
        this.cacheConfig = cacheConfig;
        this.resultType = resultType;
        this.listener = listener;
    }

    public void run() {
        stage = new KeyResolveStage();
        while (stage != null) {
            LoadStep current = stage;
            stage = null;
            current.process(this);
        }
    }

    public String getUrl() { return url; }
    public LoadContext getContext() { return context; }
    public CacheConfig getCacheConfig() { return cacheConfig; }
    public ResultType getResultType() { return resultType; }
    public LoadListener getListener() { return listener; }
    public Map<String, String> getRequestHeaders() { return requestHeaders; }
    public void setRequestHeaders(Map<String, String> requestHeaders) { this.requestHeaders = requestHeaders; }
    public Map<String, String> getRequestParams() { return requestParams; }
    public void setRequestParams(Map<String, String> requestParams) { this.requestParams = requestParams; }
    public String getMemoryKey() { return memoryKey; }
    public void setMemoryKey(String memoryKey) { this.memoryKey = memoryKey; }
    public String getDiskKey() { return diskKey; }
    public void setDiskKey(String diskKey) { this.diskKey = diskKey; }
    public void setStage(LoadStep stage) { this.stage = stage; }
    public LoadError getError() { return error; }
    public void setError(LoadError error) { this.error = error; }
    public int getDataLength() { return dataLength; }
    public void setDataLength(int dataLength) { this.dataLength = dataLength; }
    public boolean isFromCache() { return fromCache; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public Object getNetInfo() { return netInfo; }
    public void setNetInfo(Object netInfo) { this.netInfo = netInfo; }
}
