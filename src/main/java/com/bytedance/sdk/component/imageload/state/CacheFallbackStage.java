/*
 * Runs after a memory-cache miss. It looks up raw bytes by the disk key: a hit goes to
 * BytesLoadStage with no network response, and a miss goes to DiskReadStage.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 内存缓存的回退阶段.
 */
public class CacheFallbackStage extends LoadStage {

  @Override
  public void process(LoadRequest targetRequest) {
    // The raw cache is keyed by the disk key, the same key DiskReadStage and NetworkFetchStage use
    // when they store bytes.
    byte[] data = targetRequest.getContext().getRawCache(targetRequest.getCacheConfig())
            .get(targetRequest.getDiskKey());
    if (data == null) {
      // 内存缓存中没有获取到数据
      targetRequest.setStage(new DiskReadStage());
      return;
    }
    // 内存缓存有数据
    targetRequest.setStage(new BytesLoadStage(data, null));
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
