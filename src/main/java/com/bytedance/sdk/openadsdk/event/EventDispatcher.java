/*
 * Routes events to one of two background flush threads: one built on the given cache store and one
 * built on an AltEventCache for realtime events. The first dispatch starts both threads. Each
 * event is then posted as message 1 to the handler of the thread that isRealtime selects, and each
 * thread also receives message 5 ten seconds after it starts. stopThreads quits both threads and
 * clears their queues. A later start replaces each quit thread with a new one that has the same
 * cache, provider, config and checker. Two singleton subclasses override startThreads, dispatch
 * and stopThreads with empty bodies.
 */
package com.bytedance.sdk.openadsdk.event;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.EventProvider;
import com.bytedance.sdk.openadsdk.event.cache.EventDispatcher.EventEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventDispatcher<T extends BaseEvent> {
   private Handler normalHandler;
   private Handler realtimeHandler;
   private EventFlushThread<T> normalThread;
   private EventFlushThread<T> realtimeThread;
   /**
    * True from a completed startThreads until the next stopThreads, and read by all three of those
    * methods to avoid starting or stopping twice.
    */
   private AtomicBoolean started;

   public EventDispatcher(CacheStore<T> cacheStore, EventProvider<T> sender, EventFlushThread.FlushConfig config, EventFlushThread.AvailabilityChecker checker) {
      this.normalThread = new EventFlushThread<T>(cacheStore, sender, config, checker);
      // The realtime thread always gets its own AltEventCache from the global context, never the
      // cache store passed in.
      this.realtimeThread = new RealtimeFlushThread(new AltEventCache(AppContext.getContext()), sender, config, checker);
      this.started = new AtomicBoolean(false);
   }

   public static DefaultDispatcher getAdDispatcher() {
      return com.bytedance.sdk.openadsdk.event.EventDispatcher.DefaultDispatcher.getInstance();
   }

   public static RealtimeDispatcher getRealtimeDispatcher() {
      return com.bytedance.sdk.openadsdk.event.EventDispatcher.RealtimeDispatcher.getInstance();
   }

   /**
    * Synchronized so that concurrent first dispatches cannot both start threads, because the
    * second caller then sees started already true.
    */
   public synchronized void startThreads() {
      if (this.started != null && !this.started.get()) {
         // A thread that stopThreads quit cannot start again: a new one takes its place.
         if (this.normalThread.getState() != Thread.State.NEW) {
            this.normalThread = new EventFlushThread<T>(this.normalThread.cache, this.normalThread.provider, this.normalThread.config, this.normalThread.availabilityChecker);
         }

         if (this.normalThread.getLooper() == null) {
            this.normalThread.start();
            // Each handler uses its flush thread both as its looper owner and as its message
            // callback, so messages 1 and 5 are handled by that thread.
            this.normalHandler = new Handler(this.normalThread.getLooper(), this.normalThread);
            Message msg = this.normalHandler.obtainMessage();
            msg.what = 5;
            // Each thread gets its own message 5, delayed by 10000 ms from its start.
            this.normalHandler.sendMessageDelayed(msg, 10000L);
         }

         if (this.realtimeThread.getState() != Thread.State.NEW) {
            this.realtimeThread = new RealtimeFlushThread<T>(this.realtimeThread.cache, this.realtimeThread.provider, this.realtimeThread.config, this.realtimeThread.availabilityChecker);
         }

         if (this.realtimeThread.getLooper() == null) {
            this.realtimeThread.start();
            this.realtimeHandler = new Handler(this.realtimeThread.getLooper(), this.realtimeThread);
            Message msg = this.realtimeHandler.obtainMessage();
            msg.what = 5;
            this.realtimeHandler.sendMessageDelayed(msg, 10000L);
         }

         // Set only after the handler assignments above, so a dispatch that reads true finds the
         // handlers already assigned.
         this.started.set(true);
      }
   }

   public void stopThreads() {
      // getAndSet lets the stop run once per start, so a second call, or a call before any start,
      // returns at once.
      if (!this.started.getAndSet(false)) {
         return;
      }

      this.normalThread.quit();
      this.realtimeThread.quit();
      // Messages still queued, including undelivered events and the delayed message 5, are
      // removed.
      this.normalHandler.removeCallbacksAndMessages(null);
      this.realtimeHandler.removeCallbacksAndMessages(null);
   }

   public void dispatch(T event) {
      // Because the start is lazy, the first dispatch after stopThreads restarts both threads. The
      // unlocked check is safe because startThreads checks the flag again under its lock.
      if (!this.started.get()) {
         this.startThreads();
      }

      // Realtime events are queued on their own thread.
      if (event.isRealtime()) {
         Message msg = this.realtimeHandler.obtainMessage();
         msg.what = 1;
         msg.obj = event;
         this.realtimeHandler.sendMessage(msg);
      } else {
         Message msg = this.normalHandler.obtainMessage();
         msg.what = 1;
         msg.obj = event;
         this.normalHandler.sendMessage(msg);
      }

   }

   /**
    * Leaves the threads, handlers and flag null. The singleton subclasses use it, and they
    * override every method that would touch those fields.
    */
   EventDispatcher() {
   }

   /**
    * Same as the first constructor, except that the caller supplies the normal-event thread
    * instead of it being built from cacheStore.
    */
   public EventDispatcher(CacheStore<T> cacheStore, EventProvider<T> sender, EventFlushThread.FlushConfig config, EventFlushThread.AvailabilityChecker checker, EventFlushThread<T> flushThread) {
      this.normalThread = flushThread;
      this.realtimeThread = new RealtimeFlushThread(new AltEventCache(AppContext.getContext()), sender, config, checker);
      this.started = new AtomicBoolean(false);
   }

   private static class DefaultDispatcher extends EventDispatcher<AdEvent2> {
      private static volatile DefaultDispatcher instance = null;

      DefaultDispatcher() {
      }

      /**
       * Double-checked locking on the volatile field creates one instance even when the first
       * calls arrive concurrently.
       */
      public static DefaultDispatcher getInstance() {
         if (instance == null) {
            synchronized(DefaultDispatcher.class) {
               if (instance == null) {
                  instance = new DefaultDispatcher();
               }
            }
         }

         return instance;
      }

      @Override
      public synchronized void startThreads() {
      }

      @Override
      public void dispatch(AdEvent2 event) {
      }

      @Override
      public void stopThreads() {
      }
   }

   private static class RealtimeDispatcher extends EventDispatcher<EventEntry> {
      private static volatile RealtimeDispatcher instance = null;

      RealtimeDispatcher() {
      }

      /**
       * Same double-checked locking as DefaultDispatcher, giving one shared instance.
       */
      public static RealtimeDispatcher getInstance() {
         if (instance == null) {
            synchronized(RealtimeDispatcher.class) {
               if (instance == null) {
                  instance = new RealtimeDispatcher();
               }
            }
         }

         return instance;
      }

      @Override
      public synchronized void startThreads() {
      }

      @Override
      public void dispatch(EventEntry event) {
      }

      @Override
      public void stopThreads() {
      }
   }
}
