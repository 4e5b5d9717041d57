/*
 * Merges duplicate loads. Requests are grouped by memory key in the context's pending map, and
 * only the first request for a key goes on to CacheTypeStage. ResultStage or ErrorStage later
 * notifies every request in the group and removes the entry.
 */
package com.bytedance.sdk.component.imageload.state;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.beldetec.vpn.StringDecryptor;

/**
 * 用于检测是否有其它相同的请求，采用在等待队列合并的策略，去除重复的请求.
 */
public class PendingQueueStage extends LoadStage {
  @Override
  public void process(LoadRequest targetRequest) {
    String key = targetRequest.getMemoryKey();
    Map<String, List<LoadRequest>> pendingTasks = targetRequest.getContext().getPendingRequests();
    // Locks the same map as ResultStage and ErrorStage, so joining a list and clearing it cannot
    // overlap.
    synchronized (pendingTasks) {
      List<LoadRequest> waiting = pendingTasks.get(key);
      if (waiting == null) {
        waiting = new LinkedList<>();
        pendingTasks.put(key, waiting);
      }
      waiting.add(targetRequest);
      // For example, with three requests for one key, the first sees size 1 and continues. The
      // second and third see sizes 2 and 3, so their stage is left unchanged here, and they get
      // their results when the first request finishes.
      if (waiting.size() <= 1) {
        targetRequest.setStage(new CacheTypeStage());
      }
    }
  }

  @Override
  public String getName() {
    return StringDecryptor.decrypt("");
  }
}
