// Stand-in for the ad SDK's request callback (not served): a response or a failure of a request.
package com.bytedance.sdk.component.network.callback;

import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.network.cache.BaseRequest;

import java.io.IOException;

public abstract class DownloadListener2 {
    public abstract void onResponse(BaseRequest request, NetResponse response);

    public abstract void onFailure(BaseRequest request, IOException e);
}
