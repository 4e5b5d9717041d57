/*
 * Empties one subdirectory of the app files directory, deleting each entry one by one. A name
 * whose first part, after splitting, equals "0" is first passed to handleSplitName.
 */
package com.ralnevan.insight.files;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;

public class FileCleaner {

    public static void clearStaleFiles() {
        File dir = new File(AppContext.getContext().getFilesDir(), StringDecryptor.decrypt(""));
        if (!dir.exists()) {
            return;
        }

        // listFiles returns null when the path is not a directory or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        int length = files.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            File f2 = files[i];
            try {
                String[] split = f2.getName().split(StringDecryptor.decrypt(""));
                if (split[0].equals(String.valueOf(0))) {
                    handleSplitName(split);
                }
                f2.delete();
            } catch (Throwable e) {
                ApmLogger.getInstance().error(StringDecryptor.decrypt(""), e);
                try {
                    f2.delete();
                } catch (Throwable th) {
                }
            }
            i++;
        }
    }

    private static void handleSplitName(String... strArr) {
    }
}
