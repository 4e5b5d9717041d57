// Stand-in for the ad SDK's image HTTP client interface (not served): fetches one image request.
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.net.NetRequest;

public interface ImageHttpClient {
    NetResponse fetch(NetRequest request) throws Exception;
}
