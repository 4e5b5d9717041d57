package com.vungle.warren;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A priority queue that delegates to {@link PriorityQueue} internally.
 * It prioritizes items based on natural order of the task priority,
 * if both items have same priority, falls back to FIFO behavior
 */
class s {
  private final PriorityQueue<b_2> a = new PriorityQueue<>(11, new Comparator<b_2>() {
    @Override
    public int compare(b_2 o1, b_2 o2) {
      int priorityComparison = Integer.valueOf(o1.c.k).compareTo(o2.c.k);
      if (priorityComparison == 0) {
        return Integer.valueOf(o1.b).compareTo(o2.b);
      } else {
        return priorityComparison;
      }
    }
  });

  boolean a(b_2 item) {
    return a.offer(item);
  }

  b_2 b() {
    return a.poll();
  }

  /**
   * removes first ad request that matches provided adRequest.
   *
   * @param adRequest the ad request to be removed from the queue
   * @return first item that satisfies predicate and being removed from the queue, or null
   */
  b_2 c(AdRequest2 adRequest) {
    b_2 match = null;
    for (b_2 item : a) {
      if (item.c.a.equals(adRequest)) {
        match = item;
        break;
      }
    }
    a.remove(match);
    return match;
  }

  List<b_2> d() {
    List<b_2> list = new ArrayList<>();
    while (!a.isEmpty()) {
      final b_2 item = a.poll();
      if (item != null) {
        list.add(item);
      }
    }
    return list;
  }

  static class b_2 {
    private final static AtomicInteger a = new AtomicInteger();
    private final int b;
    com.vungle.warren.b_2.k c;

    b_2(com.vungle.warren.b_2.k request) {
      this.b = a.incrementAndGet();
      this.c = request;
    }
  }

}
