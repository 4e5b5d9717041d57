/*
 * Runs after PendingQueueStage and picks the first cache to read. If the memory cache is enabled
 * it goes to MemoryReadStage; otherwise it goes to DiskReadStage if the disk cache is enabled;
 * otherwise, or when the config is null, it goes to the network.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.CacheConfig;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 解析使用的是内存缓存还是磁盘缓存.
 */
public class CacheTypeStage extends LoadStage {

  @Override
  public void process(LoadRequest targetRequest) {
    CacheConfig type = targetRequest.getCacheConfig();
    if (type != null) {
      if (type.isMemoryCacheEnabled()) {
        targetRequest.setStage(new MemoryReadStage());
        return;
      } else {
        // Disk is chosen here only when the memory cache is off. When memory is on, the path
        // reaches DiskReadStage later through CacheFallbackStage.
        if (type.isDiskCacheEnabled()) {
          targetRequest.setStage(new DiskReadStage());
          return;
        }
      }
    }

    targetRequest.setStage(new NetworkFetchStage());
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
