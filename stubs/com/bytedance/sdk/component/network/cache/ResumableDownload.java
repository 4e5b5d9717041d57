// Stand-in for the ad SDK's resumable download request (not served): the readable names of the first commit's e.b.a_2 download.
package com.bytedance.sdk.component.network.cache;

import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.e.b.c_2;
import com.bytedance.sdk.component.http.NetResponse;
import com.bytedance.sdk.component.http.b_2;
import com.bytedance.sdk.component.network.callback.DownloadListener2;

import java.io.IOException;

public class ResumableDownload extends com.bytedance.sdk.component.e.b.a_2 {
    public ResumableDownload(v client) {
        super(client);
    }

    public void setFilePaths(String dirPath, String fileName) {
        a(dirPath, fileName);
    }

    public NetResponse downloadSync() {
        return a();
    }

    public void enqueue(final DownloadListener2 listener) {
        a(new com.bytedance.sdk.component.e.a.a_2() {
            @Override
            public void a(c_2 request, b_2 response) {
                listener.onResponse(request, response);
            }

            @Override
            public void a(c_2 request, IOException e) {
                listener.onFailure(request, e);
            }
        });
    }
}
