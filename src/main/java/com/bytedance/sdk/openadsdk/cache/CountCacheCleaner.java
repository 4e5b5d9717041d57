/*
 * Trims a cache directory by file count rather than by size. When the listing holds more than
 * maxCount files, it deletes entries from the front of the list until the count falls to
 * maxFileCount or the list runs out. Both limit checks accept size arguments but ignore them.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class CountCacheCleaner extends CacheCleaner {
    private int maxCount = 15;
    private int maxFileCount = 3;

    /**
     * A non-positive maxCount throws IllegalArgumentException, while fileCacheRatio is stored
     * unchecked as the count at which trimming stops.
     */
    public CountCacheCleaner(int maxCount, int fileCacheRatio) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else {
            this.maxCount = maxCount;
            this.maxFileCount = fileCacheRatio;
        }
    }

    @Override
    protected boolean isWithinLimit(long zero, int currentCount) {
        return currentCount <= this.maxCount;
    }

    @Override
    protected boolean isWithinFileLimit(File file, long currentSize, int currentCount) {
        return currentCount <= this.maxFileCount;
    }

    // Deletes files in list order until the remaining count is within the file limit.
    @Override
    protected void trim(List<File> files) {
        long totalSize = this.totalSize(files);
        int count = files.size();
        // Trimming starts only above maxCount. For example, with maxCount 15, maxFileCount 3 and
        // 20 files that all delete cleanly, the loop removes 17 files and stops once 3 remain.
        if (!this.isWithinLimit(totalSize, count)) {
            Iterator iterator = files.iterator();

            while(iterator.hasNext()) {
                File file = (File)iterator.next();
                long size = file.length();
                if (file.delete()) {
                    --count;
                    totalSize -= size;
                    LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file + StringDecryptor.decrypt(""));
                } else {
                    // A failed delete leaves count and totalSize unchanged, so the loop simply
                    // moves on to the next file.
                    LogUtils.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file + StringDecryptor.decrypt(""));
                }

                if (this.isWithinFileLimit(file, totalSize, count)) {
                    break;
                }
            }

        }
    }
}
