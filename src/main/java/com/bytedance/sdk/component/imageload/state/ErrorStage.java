/*
 * Final failure stage. It stores a LoadError on the request, then calls onFailed on the listener
 * of every request merged under the same memory key. It then removes that key's pending entry, so
 * a later request for the key starts a fresh load.
 */
package com.bytedance.sdk.component.imageload.state;

import com.bytedance.sdk.component.imageload.LoadListener;
import com.bytedance.sdk.component.imageload.core.LoadError;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;
import java.util.Map;

/**
 * 错误状态，表示本次获取资源失败.
 */
public class ErrorStage extends LoadStage {

  private int code;
  private String message;
  private Throwable cause;

  public ErrorStage(int code, String message, Throwable cause) {
    this.code = code;
    this.message = message;
    this.cause = cause;
  }

  private void notifyListener(LoadRequest targetRequest) {
    LoadListener listener = targetRequest.getListener();
    if (listener != null) {
      listener.onFailed(code, message, cause);
    }
  }

  @Override
  public void process(LoadRequest targetRequest) {
    targetRequest.setError(new LoadError(code, message, cause));
    String key = targetRequest.getMemoryKey();
    // Locks the same map as PendingQueueStage, so no request can join the list between the
    // notifications and the removal.
    Map<String, List<LoadRequest>> pendingTasks = targetRequest.getContext().getPendingRequests();
    synchronized (pendingTasks) {
      List<LoadRequest> forWard = pendingTasks.get(key);
      // When no list exists for the key, only this request's listener is told.
      if (forWard == null) {
        notifyListener(targetRequest);
      } else {
        // The list already holds targetRequest, because PendingQueueStage added it, so its
        // listener is called once inside this loop. Listeners run while the lock is held.
        for (LoadRequest request : forWard) {
          notifyListener(request);
        }
        forWard.clear();
        pendingTasks.remove(key);
      }
    }
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
