/*
 * Makes sure the request has memory and disk keys, then moves it to PendingQueueStage, which
 * groups requests by the memory key.
 */
package com.bytedance.sdk.component.imageload.state;

import android.text.TextUtils;
import com.bytedance.sdk.component.imageload.CacheKeyGenerator;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 解析请求的key.
 */
public class KeyResolveStage extends LoadStage {

  @Override
  public void process(LoadRequest targetRequest) {
    String k = targetRequest.getMemoryKey();
    // Both keys are generated only when the memory key is empty. A request that already has a
    // memory key keeps whatever disk key it had.
    if (TextUtils.isEmpty(k)) {
      CacheKeyGenerator cacheKeyGenerator = targetRequest.getContext().getKeyGenerator();
      targetRequest.setMemoryKey(cacheKeyGenerator.generateMemoryKey(targetRequest));
      targetRequest.setDiskKey(cacheKeyGenerator.generateDiskKey(targetRequest));
    }
    targetRequest.setStage(new PendingQueueStage());
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
