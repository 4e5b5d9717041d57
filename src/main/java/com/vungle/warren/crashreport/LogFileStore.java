/*
 * Keeps log entries as files in one subdirectory. Ordinary entries are appended to a current file,
 * one JSON object per line, until it holds maxEntries lines. The file is then renamed with the
 * archive suffix, a fresh file is chosen and the listener is asked for an upload. Each crash entry
 * from writeLog gets a file of its own, renamed with the completed suffix once written. The
 * listing methods pick files by name suffix for LogUploader, and if the directory could not be set
 * up the listing and writing methods log a warning and return.
 */
package com.vungle.warren.crashreport;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.utility.i;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

class LogFileStore {
    private static final String logDirName = StringDecryptor.decrypt("");
    private static final String newFilePrefix = StringDecryptor.decrypt("");
    private static final String logFilePrefix = StringDecryptor.decrypt("");
    private static final String archiveSuffix = StringDecryptor.decrypt("");
    private static final String completedSuffix = StringDecryptor.decrypt("");
    private static final String TAG = LogFileStore.class.getSimpleName();
    /**
     * Lines in currentFile, used to decide whether a separator newline is needed and when the file
     * is full; getCurrentLogFile sets it as a side effect.
     */
    private int lineCount;
    private File logDir;
    private File currentFile;
    /**
     * Lines allowed per current file before rollover; setMaxEntries turns values of zero or less
     * into 100.
     */
    private int maxEntries = 100;

    private CrashReporter.Callback listener;

    /**
     * A null dir or a failed subdirectory creation leaves logDir and currentFile null, and later
     * calls check for that instead of failing.
     */
    LogFileStore(File dir) {
        if (dir == null) {
            return;
        }

        logDir = getOrCreateLogDir(dir);
        if (logDir == null) {
            return;
        }

        currentFile = getCurrentLogFile(logDir);
    }

    /**
     * Returns an existing entry unchanged, whether file or directory, or else creates the
     * requested kind; null means creation failed or threw.
     */
    private File getOrCreateFile(File parent, String fileName, boolean isDir) {
        File newFile = new File(parent, fileName);
        boolean success = newFile.exists();
        if (!success) {
            if (!isDir) {
                try {
                    success = newFile.createNewFile();
                } catch (IOException ex) {
                    Log.e(TAG, "", ex);
                }
            } else {
                success = newFile.mkdir();
            }
        }

        return success ? newFile : null;
    }

    /**
     * A new SimpleDateFormat per call, so no formatter instance is shared between the executor
     * thread and a crashing thread.
     */
    private static String formatDate(long millis) {
        SimpleDateFormat formatter =
                new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());
        return formatter.format(new Date(millis));
    }

    /**
     * Reads to the end and reports the lines seen: "a\nb" gives 2, an empty file 0 and any read
     * error -1; the reader goes to i.a in every case.
     */
    static int countLines(String filename) {
        LineNumberReader reader = null;
        try {
            reader = new LineNumberReader(new FileReader(filename));
            while ((reader.readLine()) != null) {
            }
            return reader.getLineNumber();
        } catch (Exception ex) {
            return -1;
        } finally {
            i.a(reader);
        }
    }

    private File getOrCreateLogDir(File parent) {
        File newLogDir = getOrCreateFile(parent, logDirName, true);
        if (newLogDir == null || !newLogDir.exists()) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            return null;
        }

        return newLogDir;
    }

    /**
     * Never overwrites: returns false if the source is missing or not a regular file, or if the
     * target name is already taken.
     */
    private boolean moveToLogDir(File file, String newName) {
        if (!file.exists() || !file.isFile()) {
            return false;
        }

        File newFile = new File(logDir, newName);
        if (newFile.exists()) {
            return false;
        }

        boolean result = file.renameTo(newFile);
        return result;
    }

    File[] getRecentLogFiles(int max) {
        if (logDir == null) {
            Log.w(TAG, StringDecryptor.decrypt(""));
            return null;
        }
        File[] logFiles = logDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(StringDecryptor.decrypt(""));
            }
        });

        if (logFiles == null || logFiles.length == 0) {
            return null;
        }

        // Descending name order; for names made of one prefix and a millisecond stamp of the same
        // length, as this class creates them, that puts the newest first.
        Arrays.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return rhs.getName().compareTo(lhs.getName());
            }
        });

        // With 8 matches and max 5 the first five are kept; max 0 yields an empty array.
        File[] result = Arrays.copyOfRange(logFiles, 0, Math.min(logFiles.length, max));
        return result;
    }

    /**
     * Candidates are files without the suffix; the newest is reused while it has room, and
     * lineCount is set to match whatever file is returned.
     */
    File getCurrentLogFile(File parent) {
        File[] logFiles = parent.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return !name.endsWith(StringDecryptor.decrypt(""));
            }
        });

        if (logFiles == null || logFiles.length == 0) {
            lineCount = 0;
            // The UUID after the timestamp keeps two files created in the same millisecond from
            // sharing a name.
            String newFileName = newFilePrefix + System.currentTimeMillis() + UUID.randomUUID().toString();
            return getOrCreateFile(parent, newFileName, false);
        }

        Arrays.sort(logFiles, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return rhs.getName().compareTo(lhs.getName());
            }
        });

        File logFile = logFiles[0];
        int count = countLines(logFile.getAbsolutePath());
        // A read error (-1) or an empty file (0) also leads to reuse; with maxEntries 100, a
        // 99-line file is reused and a 100-line file triggers rollover.
        if (count <= 0 || count < maxEntries) {
            lineCount = count;
            return logFile;
        }

        File newFile = null;
        try {
            // Any exception here is swallowed and, like a failed rename, falls back to returning
            // the full file; the recursion ends once a listing yields a file with room, no
            // candidates, or a failed rename.
            if (moveToLogDir(currentFile, currentFile.getName() + archiveSuffix)) {
                newFile = getCurrentLogFile(parent);
            }
        } catch (Exception ex) {
        }

        if (newFile == null) {
            lineCount = count;
            return logFile;
        }

        return newFile;
    }

    File[] getAllLogFiles() {
        if (logDir == null) {
            Log.w(TAG, StringDecryptor.decrypt(""));
            return null;
        }

        return logDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.endsWith(StringDecryptor.decrypt(""));
            }
        });
    }

    /**
     * Each crash entry gets a fresh file named with the current millisecond, opened in append
     * mode.
     */
    public void writeLog(
            final String message,
            final String level,
            final String tag,
            final String placeholder,
            final String version,
            final String packageName,
            final String extras,
            final String exceptionClass,
            final String threadId) {
        if (logDir == null) {
            Log.w(TAG, StringDecryptor.decrypt(""));
            return;
        }

        final String timezone = TimeZone.getDefault().getID();
        final String date = formatDate(System.currentTimeMillis());
        final LogEntry logEntry = new LogEntry(
                message, level, tag, placeholder, version, packageName, timezone, date, extras, exceptionClass, threadId);
        final String fileName = logFilePrefix + System.currentTimeMillis();
        File crashFile = getOrCreateFile(logDir, fileName, false);
        if (crashFile != null) {
            FileWriter writer = null;
            boolean writeResult = false;
            try {
                writer = new FileWriter(crashFile, true);
                writer.append(logEntry.toJsonString());
                writer.flush();
                writeResult = true;
            } catch (IOException ex) {
                Log.e(TAG, StringDecryptor.decrypt(""));
            } finally {
                i.a(writer);
            }

            // Renamed only after a successful write, so a file whose write failed keeps its bare
            // name.
            if (writeResult) {
                moveToLogDir(crashFile, crashFile.getName() + completedSuffix);
            }
        }
    }

    void appendLog(
            final String message,
            final String level,
            final String tag,
            final String placeholder,
            final String version,
            final String packageName,
            final String extras,
            final String exceptionClass,
            final String threadId) {
        if (logDir == null) {
            Log.w(TAG, StringDecryptor.decrypt(""));
            return;
        }

        // Recovers when the current file was removed or renamed since it was chosen; the entry is
        // dropped if no file can be found or created.
        if (currentFile == null || !currentFile.exists()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            currentFile = getCurrentLogFile(logDir);
            if (currentFile == null || !currentFile.exists()) {
                Log.w(TAG, StringDecryptor.decrypt(""));
                return;
            }
        }

        final String timezone = TimeZone.getDefault().getID();
        final String date = formatDate(System.currentTimeMillis());
        final LogEntry logEntry = new LogEntry(
                message, level, tag, placeholder, version, packageName, timezone, date, extras, exceptionClass, threadId);

        FileWriter writer = null;
        boolean writeResult = false;
        try {
            writer = new FileWriter(currentFile, true);
            // The separator goes before each entry, not after it, so a file never starts with a
            // blank line or ends with a trailing newline.
            if (lineCount > 0) {
                writer.append("\n");
            }
            writer.append(logEntry.toJsonString());
            writer.flush();
            writeResult = true;
        } catch (IOException ex) {
            Log.e(TAG, StringDecryptor.decrypt(""));
        } finally {
            i.a(writer);
        }

        if (!writeResult) {
            return;
        }

        // Counted only after a successful write; with maxEntries 100 the 100th append triggers
        // rollover.
        lineCount += 1;
        if (lineCount < maxEntries) {
            return;
        }

        // The current file is full: archive it, start a new one and ask for an upload
        if (moveToLogDir(currentFile, currentFile.getName() + archiveSuffix)) {
            currentFile = getCurrentLogFile(logDir);
        }

        // The upload is requested even when the rename failed and the full file stays current.
        if (listener != null) {
            listener.requestCrashUpload();
        }
    }

    void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries <= 0 ? 100 : maxEntries;
    }

    void setListener(CrashReporter.Callback listener) {
        this.listener = listener;
    }
}
