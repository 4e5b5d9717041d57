/*
 * Base for runnable tasks ordered by an integer priority. Each task carries a name, a priority (5
 * when the two-argument constructor gets 0, or when none is given) and an id built from a random
 * UUID joined with the current nanosecond clock. compareTo delegates to comparePriority, so an
 * ordered queue of these tasks yields higher priorities first.
 */
package com.bytedance.sdk.component.executor;

import com.beldetec.vpn.StringDecryptor;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {
   private String name;
   private int priority = 0;
   private String taskId;

   public PriorityTask(String name) {
      this.priority = 5;
      this.taskId = UUID.randomUUID().toString() + StringDecryptor.decrypt("") + System.nanoTime();
      this.name = name;
   }

   public PriorityTask(String name, int priority) {
      this.priority = priority == 0 ? 5 : priority;
      this.taskId = UUID.randomUUID().toString() + StringDecryptor.decrypt("") + System.nanoTime();
      this.name = name;
   }

   /**
    * Unlike the two-argument constructor, this stores 0 as given instead of turning it into 5.
    */
   public void setPriority(int priority) {
      this.priority = priority;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public int compareTo(Object o) {
      // The cast is unchecked, so comparing against any object that is not a PriorityTask throws
      // ClassCastException.
      return this.comparePriority((PriorityTask)o);
   }

   public int getPriority() {
      return this.priority;
   }

   // Higher priority sorts first; equal priorities never compare as equal.
   public int comparePriority(PriorityTask other) {
      if (this.getPriority() < other.getPriority()) {
         return 1;
      } else {
         // For example, 3 against 8 returns 1, so this task sorts after the other, while 8 against
         // 3 and 5 against 5 both return -1.
         return this.getPriority() >= other.getPriority() ? -1 : 0;
      }
   }
}
