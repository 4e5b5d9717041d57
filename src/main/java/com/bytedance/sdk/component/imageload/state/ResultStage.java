/*
 * Final success stage. It calls onSuccess on the listener of every request merged under the memory
 * key, then removes the key from the pending map. Each listener gets its own result from
 * ResultFactory, built from the shared value, the network headers when present, and the fromCache
 * flag.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.LoadListener;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.bytedance.sdk.component.imageload.core.ResultFactory;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;
import java.util.Map;

/**
 * 终态，用于分发结果.
 */
public class ResultStage<T> extends LoadStage {

  private T value;
  private NetResponse cache;
  /**
   * Forwarded unchanged to ResultFactory.create for every notified request.
   */
  private boolean fromCache;

  public ResultStage(T value, NetResponse cache, boolean fromCache) {
    this.value = value;
    this.cache = cache;
    this.fromCache = fromCache;
  }

  /**
   * The headers are null when the value came from a cache, since those callers pass a null
   * response.
   */
  private Map<String, String> getHeaders() {
    return cache != null ? cache.getHeaders() : null;
  }

  @Override
  public void process(LoadRequest targetRequest) {
    String key = targetRequest.getMemoryKey();
    Map<String, List<LoadRequest>> pendingTasks = targetRequest.getContext().getPendingRequests();
    // Locks the same pending map as PendingQueueStage, so waiting requests cannot be added while
    // the list is being notified and removed.
    synchronized (pendingTasks) {
      List<LoadRequest> forWard = pendingTasks.get(key);
      if (forWard == null) {
        notifyListener(targetRequest);
      } else {
        // Each waiting request gets a result built separately for it, while all of them share the
        // same value.
        for (LoadRequest request : forWard) {
          notifyListener(request);
        }
        forWard.clear();
        pendingTasks.remove(key);
      }
    }
  }

  private void notifyListener(LoadRequest targetRequest) {
    LoadListener listener = targetRequest.getListener();
    if (listener != null) {
      listener.onSuccess(
              new ResultFactory().create(targetRequest, value, getHeaders(), fromCache));
    }
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
