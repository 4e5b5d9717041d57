/*
 * Reports free and total byte counts for the system root, external storage and the app files
 * directory. StatFs-based helpers pick the API 18+ byte getters or multiply block counts on older
 * releases. getStorageInfo collects six of these values into one JSON object. Every helper returns
 * 0 on failure or when external storage is not mounted, so callers never receive an exception.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.ralnevan.insight.AppContext;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;

import org.json.JSONObject;

public class StorageUtils {
   public static long getTotalBytes(File file) {
      try {
         StatFs statFs = new StatFs(file.getPath());
         if (Build.VERSION.SDK_INT >= 18) {
            return statFs.getTotalBytes();
         } else {
            // Both factors are widened to long before multiplying. For example, 4096-byte blocks ×
            // 1,000,000 blocks is 4,096,000,000, which would overflow an int.
            long blockSize = (long)statFs.getBlockSize();
            long totalBlocks = (long)statFs.getBlockCount();
            return totalBlocks * blockSize;
         }
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   /**
    * Each value is already 0 on failure. If a put itself throws, the keys stored so far are kept
    * and the rest are left out.
    */
   public static JSONObject getStorageInfo(Context ctx) {
      JSONObject object = new JSONObject();

      try {
         object.put(StringDecryptor.decrypt(""), getRootFreeBytes());
         object.put(StringDecryptor.decrypt(""), getRootTotalBytes());
         object.put(StringDecryptor.decrypt(""), getExternalFreeBytes());
         object.put(StringDecryptor.decrypt(""), getExternalTotalBytes());
         object.put(StringDecryptor.decrypt(""), getFilesFreeBytes());
         object.put(StringDecryptor.decrypt(""), getFilesTotalBytes());
      } catch (Throwable ignored) {
      }

      return object;
   }

   public static boolean isExternalStorageMounted() {
      // Compares the current external storage state with one fixed state string.
      return StringDecryptor.decrypt("").equals(Environment.getExternalStorageState());
   }

   private static long getRootFreeBytes() {
      try {
         return getAvailableBytes(Environment.getRootDirectory());
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   public static long getAvailableBytes(File rootDir) {
      try {
         StatFs statFs = new StatFs(rootDir.getPath());
         // From API 18 this reports getFreeBytes; older releases multiply available blocks by
         // block size.
         if (Build.VERSION.SDK_INT >= 18) {
            return statFs.getFreeBytes();
         } else {
            long blockSize = (long)statFs.getBlockSize();
            long availableBlocks = (long)statFs.getAvailableBlocks();
            return availableBlocks * blockSize;
         }
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   private static long getRootTotalBytes() {
      try {
         return getTotalBytes(Environment.getRootDirectory());
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   private static long getFilesFreeBytes() {
      try {
         // The files directory comes from the application context held by AppContext; any failure
         // there also yields 0.
         return getAvailableBytes(AppContext.getContext().getFilesDir());
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   private static long getFilesTotalBytes() {
      try {
         return getTotalBytes(AppContext.getContext().getFilesDir());
      } catch (Throwable ignored) {
         return 0L;
      }
   }

   private static long getExternalFreeBytes() {
      try {
         // An unmounted external volume reports 0 rather than querying the directory.
         if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            return file.getFreeSpace();
         }
      } catch (Throwable ignored) {
      }

      return 0L;
   }

   private static long getExternalTotalBytes() {
      try {
         if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            return file.getTotalSpace();
         }
      } catch (Throwable ignored) {
      }

      return 0L;
   }
}
