/*
 * Holds delayed job requests and runs each due one on the executor. Method a copies a request,
 * turns its start delay into an absolute uptime deadline, and drops pending jobs with the same tag
 * when the request is periodic. It then calls runDueJobs. runDueJobs dispatches due jobs and posts
 * itself on the main-thread Handler for the earliest future deadline. While a due job is held back
 * for network, it also registers a connectivity listener so a change triggers another pass. b
 * removes pending jobs by tag, and every method that touches the list is synchronized on the
 * scheduler.
 */
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

class JobScheduler implements com.vungle.warren.l0.h {
   private final com.vungle.warren.l0.o.b_2 callback;
   private final com.vungle.warren.utility.k connectivityMonitor;
   /**
    * Any connectivity callback starts a new pass over the pending jobs.
    */
   private final com.vungle.warren.utility.k.d connectivityListener = new com.vungle.warren.utility.k.d() {
      public void a(int networkType) {
         JobScheduler.this.runDueJobs();
      }
   };
   private static final String tag = JobScheduler.class.getSimpleName();
   /**
    * Static and bound to the main looper, so every scheduler posts through the same Handler.
    */
   private static Handler handler = new Handler(Looper.getMainLooper());
   private com.vungle.warren.task.JobCreator jobCreator;
   private Executor executor;
   private List<PendingJob> pendingJobs;
   private Runnable runDueJobsTask;
   /**
    * Deadline of the last posted wake-up, with Long.MAX_VALUE meaning none. It stops the same time
    * from being posted again.
    */
   private long nextWakeTime = Long.MAX_VALUE;

   JobScheduler(com.vungle.warren.task.JobCreator jobCreator, Executor executor, com.vungle.warren.l0.o.b_2 callback, com.vungle.warren.utility.k connectivityMonitor) {
      this.jobCreator = jobCreator;
      this.executor = executor;
      this.callback = callback;
      // Copy-on-write lets the loops below remove entries while iterating, because iterators walk
      // a snapshot and never throw ConcurrentModificationException.
      this.pendingJobs = new CopyOnWriteArrayList();
      this.connectivityMonitor = connectivityMonitor;
      this.runDueJobsTask = new JobScheduler.WeakTaskRunner(new WeakReference<>(this));
   }

   private synchronized void runDueJobs() {
      long nowMillis = SystemClock.uptimeMillis();
      long nextRun = Long.MAX_VALUE;
      long networkWaitCount = 0L;
      Iterator it = this.pendingJobs.iterator();

      while (it.hasNext()) {
         JobScheduler.PendingJob job = (JobScheduler.PendingJob) it.next();
         // Example: at uptime 1000 a job due at 1500 is not run, and nextRun becomes 1500.
         if (nowMillis >= job.runAtMillis) {
            boolean runNow = true;
            // A due job with network type 1 is held back while connectivityMonitor.e() returns -1.
            // It stays in the list and is counted so the listener gets registered.
            if (job.job.getNetworkType() == 1 && this.connectivityMonitor.e() == -1) {
               runNow = false;
               ++networkWaitCount;
            }

            if (runNow) {
               this.pendingJobs.remove(job);
               this.executor.execute(new com.vungle.warren.l0.n.a_2(job.job, this.jobCreator, this, this.callback));
            }
         } else {
            nextRun = Math.min(nextRun, job.runAtMillis);
         }
      }

      // Example: deadlines 1500 and 2000 post a wake-up at 1500, and a later pass with the same
      // earliest deadline leaves that post alone. When no future deadline exists, an earlier post
      // is not removed.
      if (nextRun != Long.MAX_VALUE && nextRun != this.nextWakeTime) {
         handler.removeCallbacks(this.runDueJobsTask);
         handler.postAtTime(this.runDueJobsTask, tag, nextRun);
      }

      this.nextWakeTime = nextRun;
      if (networkWaitCount > 0L) {
         this.connectivityMonitor.d(this.connectivityListener);
      } else {
         this.connectivityMonitor.j(this.connectivityListener);
      }

   }

   public synchronized void a(com.vungle.warren.task.JobRequest jobRequest) {
      // Works on a copy so the caller's request keeps its own delay. The stored copy's delay is
      // zeroed because the deadline now lives in PendingJob.
      com.vungle.warren.task.JobRequest job = jobRequest.copy();
      String jobTag = job.getTag();
      long waitTime = job.getStartDelay();
      job.setStartDelay(0L);
      // Only periodic requests replace pending jobs with the same tag. Non-periodic requests with
      // a repeated tag pile up.
      if (job.isPeriodic()) {
         Iterator it = this.pendingJobs.iterator();

         while (it.hasNext()) {
            JobScheduler.PendingJob pendingJob = (JobScheduler.PendingJob) it.next();
            if (pendingJob.job.getTag().equals(jobTag)) {
               Log.d(tag, StringDecryptor.decrypt("") + jobTag);
               this.pendingJobs.remove(pendingJob);
            }
         }
      }

      // Uses uptimeMillis, the same time base Handler.postAtTime expects.
      this.pendingJobs.add(new JobScheduler.PendingJob(SystemClock.uptimeMillis() + waitTime, job));
      this.runDueJobs();
   }

   /**
    * Affects only jobs still pending. Jobs already handed to the executor keep running, and any
    * posted wake-up stays in place.
    */
   public synchronized void b(String tag) {
      List jobsToDelete = new ArrayList();
      Iterator it = this.pendingJobs.iterator();

      while (it.hasNext()) {
         JobScheduler.PendingJob pendingJob = (JobScheduler.PendingJob) it.next();
         if (pendingJob.job.getTag().equals(tag)) {
            jobsToDelete.add(pendingJob);
         }
      }

      this.pendingJobs.removeAll(jobsToDelete);
   }

   private static class PendingJob {
      com.vungle.warren.task.JobRequest job;
      private final long runAtMillis;

      PendingJob(long runAtMillis, com.vungle.warren.task.JobRequest job) {
         this.runAtMillis = runAtMillis;
         this.job = job;
      }
   }

   /**
    * The static Handler keeps this runnable alive. The weak reference lets the scheduler be
    * collected anyway, and run does nothing once it is gone.
    */
   private static class WeakTaskRunner implements Runnable {
      WeakReference<JobScheduler> schedulerRef;

      WeakTaskRunner(WeakReference<JobScheduler> ref) {
         this.schedulerRef = ref;
      }

      public void run() {
         JobScheduler sched = this.schedulerRef.get();
         if (sched != null) {
            sched.runDueJobs();
         }

      }
   }
}
