/*
 * Looks up a decoded object in the memory cache by the memory key. A hit ends in ResultStage, and
 * a miss goes to CacheFallbackStage to try raw bytes.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.ResultType;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 访问内存缓存.
 */
public class MemoryReadStage extends LoadStage {

  @Override
  public void process(LoadRequest targetRequest) {
    ResultType cacheType = targetRequest.getResultType();
    Object content = null;
    // Only BITMAP and AUTO requests read the decoded cache. RAW requests always move on to the raw
    // byte cache.
    if (cacheType == ResultType.BITMAP || cacheType == ResultType.AUTO) {
      content = targetRequest.getContext().getMemoryCache(targetRequest.getCacheConfig())
              .get(targetRequest.getMemoryKey());
    }
    if (content == null) {
      targetRequest.setStage(new CacheFallbackStage());
    } else {
      // A memory hit passes no network response, so the listener gets null headers and fromCache
      // false.
      targetRequest.setStage(new ResultStage<Object>(content, null, false));
    }
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
