/*
 * Fetches the request's URL, headers and params through the context's ImageHttpClient. A 200
 * response goes to BytesLoadStage with the response attached, while a background task writes the
 * raw bytes to the enabled caches. Any other code, or an exception, goes to ErrorStage. Since the
 * response is passed on, a later decode failure ends in an error rather than another fetch.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.CacheConfig;
import com.bytedance.sdk.component.cache.disk.DiskCache;
import com.bytedance.sdk.component.imageload.ImageHttpClient;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.LoadContext;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.bytedance.sdk.component.imageload.net.NetRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 获取网络资源.
 */
public class NetworkFetchStage extends LoadStage {

  @Override
  public void process(final LoadRequest targetRequest) {
    final LoadContext provider = targetRequest.getContext();
    ImageHttpClient httpClient = provider.getHttpClient();
    // Cleared before the fetch, so the flag reads false whether the fetch succeeds or fails.
    targetRequest.setFromCache(false);
    try {
      NetResponse response =
              httpClient.fetch(
                      new NetRequest(
                              targetRequest.getUrl(),
                              targetRequest.getRequestHeaders(),
                              targetRequest.getRequestParams()));
      int code = response.getCode();
      // Network info is stored for both successful and failed responses.
      targetRequest.setNetInfo(response.getNetInfo());
      // Only exactly 200 counts as success. For example, a 204 or 304 goes to ErrorStage with that
      // code and the response message.
      if (response.getCode() == 200) {
        final byte[] bytes = (byte[]) response.getBody();
        targetRequest.setStage(new BytesLoadStage(bytes, response));
        // The stage is set before the cache write is submitted, so the pipeline does not wait for
        // it. The same undecoded byte array is stored under the disk key in the raw cache and on
        // disk, depending on which caches the config enables.
        provider
                .getExecutor()
                .submit(
                        new Runnable() {
                          @Override
                          public void run() {
                            String key = targetRequest.getDiskKey();
                            CacheConfig type = targetRequest.getCacheConfig();
                            if (type.isMemoryCacheEnabled()) {
                              provider.getRawCache(targetRequest.getCacheConfig()).put(key, bytes);
                            }
                            if (type.isDiskCacheEnabled()) {
                              DiskCache diskCache = provider.getDiskCache(targetRequest.getCacheConfig());
                              diskCache.put(key, bytes);
                            }
                          }
                        });
      } else {
        provider.getLogger().log(String.valueOf(response));
        // On failure the body may carry the Throwable, which becomes the error cause.
        Object obj = response.getBody();
        Throwable throwable = null;
        if (obj instanceof Throwable) {
          throwable = (Throwable) obj;
        }
        fail(code, response.getMessage(), throwable, targetRequest);
      }
    } catch (Throwable e) {
      // Exceptions thrown while fetching or reading the response map to code 1004.
      fail(1004, StringDecryptor.decrypt(""), e, targetRequest);
    }
  }

  private void fail(int code, String msg, Throwable throwable, LoadRequest targetRequest) {
    targetRequest.setStage(new ErrorStage(code, msg, throwable));
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
