/*
 * Creates threads for a pool, putting each one in a single shared ThreadGroup under the same name
 * and forcing it to be non-daemon. It also applies the configured priority, and an out-of-range
 * value is replaced by normal priority the first time a thread is made.
 */
package com.bytedance.sdk.component.executor;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
   private final String namePrefix;
   private final ThreadGroup group;
   private int priority;

   public NamedThreadFactory(int priority, String poolName) {
      this.priority = priority;
      this.group = new ThreadGroup(StringDecryptor.decrypt("") + poolName);
      this.namePrefix = StringDecryptor.decrypt("") + poolName;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread t = new Thread(this.group, runnable, this.namePrefix);
      if (t.isDaemon()) {
         t.setDaemon(false);
      }

      // Out-of-range priorities fall back to normal priority.
      if (this.priority > 10 || this.priority < 1) {
         // The fallback is written back to the field, so for example a priority of 0 becomes 5 for
         // this thread and every later one.
         this.priority = 5;
      }

      t.setPriority(this.priority);
      return t;
   }
}
