/*
 * Reads raw bytes from the disk cache by the disk key. If the disk cache is missing or has no
 * entry, the request goes to the network. On a hit it goes to BytesLoadStage and copies the bytes
 * into the raw cache.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.cache.disk.DiskCache;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 访问磁盘缓存.
 */
public class DiskReadStage extends LoadStage {

  @Override
  public void process(LoadRequest targetRequest) {
    String key = targetRequest.getDiskKey();
    DiskCache diskCache = targetRequest.getContext().getDiskCache(targetRequest.getCacheConfig());
    if (diskCache == null) {
      targetRequest.setStage(new NetworkFetchStage());
      return;
    }
    // The cast expects byte arrays, which is what NetworkFetchStage writes under this key.
    byte[] data = (byte[]) diskCache.get(key);
    if (data == null) {
      targetRequest.setStage(new NetworkFetchStage());
      return;
    }
    targetRequest.setStage(new BytesLoadStage(data, null));
    // Copying the bytes into the raw cache lets CacheFallbackStage find them next time without
    // reading the disk.
    targetRequest.getContext().getRawCache(targetRequest.getCacheConfig()).put(key, data);
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
