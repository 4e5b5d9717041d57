/*
 * Base for cache cleaners that run work on a single background thread. clean queues a task that
 * passes the file to FileUtils.b, then gives the list that FileUtils.a returns for the file's
 * parent directory to the subclass's trim. trim decides what else to remove, using totalSize and
 * the two limit checks. Because the executor has one thread, queued tasks run one at a time in
 * submission order.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CacheCleaner {
   private final ExecutorService executor = Executors.newSingleThreadExecutor();

   public void clean(File fileToWrite) throws IOException {
      // Returns as soon as the task is queued, and the Future is discarded, so failures inside the
      // task never reach the caller.
      this.executor.submit(new DeleteTask(fileToWrite));
   }

   protected abstract void trim(List<File> files);

   protected abstract boolean isWithinLimit(long totalSize, int count);

   protected abstract boolean isWithinFileLimit(File file, long totalSize, int count);

   long totalSize(List<File> files) {
      long total = 0L;

      File file;
      // Sums File.length of every entry, and an empty list gives 0.
      for(Iterator iterator = files.iterator(); iterator.hasNext(); total += file.length()) {
         file = (File)iterator.next();
      }

      return total;
   }

   private void deleteAndTrim(File file) throws IOException {
      try {
         FileUtils.b(file);
      } catch (Throwable e) {
         LogUtils.logException(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
      }

      this.trim(FileUtils.a(file.getParentFile()));
   }

   private class DeleteTask implements Callable<Void> {
      private final File file;

      private DeleteTask(File file) {
         this.file = file;
      }

      @Override
      public Void call() throws Exception {
         CacheCleaner.this.deleteAndTrim(this.file);
         return null;
      }
   }
}
