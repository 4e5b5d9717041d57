/*
 * Reads, writes, zips and deletes the on-disk files behind crash reports. loadCrashRecord turns a
 * crash directory into one JSON record: it parses the raw crash log through readCrashLog, merges
 * numbered JSON side files and fills in a device header. buildReportEntity then wraps that record
 * with the upload URL and encryption flag from SessionInfo. readReportEntity and
 * readReportFromJson parse stored report records back into ReportEntity objects.
 * createNativeMarker creates and locks a marker file that hasNativeCrash later probes. The other
 * helpers do plain text, JSON, properties and zip I/O, and several of them swallow errors instead
 * of throwing.
 */
package com.ralnevan.insight.util;

import android.text.TextUtils;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.crash.JavaCrashHandler;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.SessionInfo;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Splits the crash log into three parts: the header lines that come before either marker
     * prefix, the lines after the first marker (error stack) and the lines after the second marker
     * (backtrace). If the file is missing or unreadable, a fixed fallback text for the Java or
     * native case becomes the error stack. The result always carries all four keys, and message
     * and backtrace may be null.
     */
    public static CrashEntity readCrashLog(File crashInfo, boolean isNativeCrash) {
        CrashEntity crashLogEntity = new CrashEntity();
        String message = null;
        String errorStack = null;
        String backtrace = null;
        if (crashInfo.exists()) {
            String s = null;
            try {
                // A read failure leaves s null, so control falls into the same branch as an empty
                // file rather than throwing.
                s = readTextFile(crashInfo.getAbsolutePath(), "\n");
            } catch (IOException ignored) {
            }
            if (!TextUtils.isEmpty(s)) {
                String[] sourceLines = s.split("\n");
                List<String> lines = new ArrayList<>();
                StringBuilder errsb = new StringBuilder();
                StringBuilder bactb = new StringBuilder();
                boolean errHit = false;
                boolean bactHit = false;
                // Once the second marker has been seen, every later line goes to the backtrace,
                // because bactHit is checked before errHit. A repeat of the first marker after
                // errHit is set is kept as ordinary content.
                for (String line : sourceLines) {
                    if (!errHit && line.startsWith(StringDecryptor.decrypt(""))) {
                        errHit = true;
                    } else if (!bactHit && line.startsWith(StringDecryptor.decrypt(""))) {
                        bactHit = true;
                    } else if (bactHit) {
                        bactb.append(line).append("\n");
                    } else if (errHit) {
                        errsb.append(line).append("\n");
                    } else {
                        lines.add(line);
                    }
                }

                // Header lines are positional: index 0 is the message, 1 crashUUID, 2 pid and 3
                // backtrace. For example, three unmarked lines m, u, p give message m, pid p and a
                // null backtrace.
                message = lines.size() >= 1 ? lines.get(0) : null;

                String crashUUID = lines.size() >= 2 ? lines.get(1) : null;
                String pid = lines.size() >= 3 ? lines.get(2) : null;
                backtrace = lines.size() >= 4 ? lines.get(3) : null;


                // An explicit error section wins. Otherwise the stack is synthesized from pid, or
                // else from crashUUID, plus a suffix that depends on isNativeCrash. For the
                // three-line example above, errorStack becomes p followed by the decoded separator
                // and suffix.
                if (errHit && errsb.length() > 0) {
                    errorStack = errsb.toString();
                } else if (pid != null) {
                    errorStack = pid + StringDecryptor.decrypt("")
                            + (isNativeCrash ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                } else if (crashUUID != null) {
                    errorStack = crashUUID + StringDecryptor.decrypt("")
                            + (isNativeCrash ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                } else {
                    if (isNativeCrash) {
                        errorStack = StringDecryptor.decrypt("");
                    } else {
                        errorStack = StringDecryptor.decrypt("");
                    }
                }

                // The backtrace section is appended after a decoded separator, and this happens
                // even when the stack itself was synthesized.
                if (bactHit && bactb.length() > 0) {
                    errorStack += StringDecryptor.decrypt("") + bactb;
                }
            } else {
                if (!isNativeCrash) {
                    errorStack = StringDecryptor.decrypt("");
                } else {
                    errorStack = StringDecryptor.decrypt("");
                }
            }
        } else {
            if (!isNativeCrash) {
                errorStack = StringDecryptor.decrypt("");
            } else {
                errorStack = StringDecryptor.decrypt("");
            }
        }
        crashLogEntity.put(StringDecryptor.decrypt(""), (Object) errorStack);
        crashLogEntity.put(StringDecryptor.decrypt(""), (Object) message);
        crashLogEntity.put(StringDecryptor.decrypt(""), (Object) backtrace);
        crashLogEntity.put(StringDecryptor.decrypt(""), Boolean.valueOf(isNativeCrash));
        return crashLogEntity;
    }

    /**
     * The session id is the part of the directory name after the last underscore. For example,
     * java_abc123 gives abc123. A name with no underscore gives lastIndexOf -1, so the whole name
     * is used.
     */
    public static ReportEntity buildReportEntity(File dir, CrashType crashType) {
        CrashEntity crashLog = loadCrashRecord(dir);
        String fullName = dir.getName();
        String sessionId = fullName.substring(fullName.lastIndexOf('_') + 1);
        JSONObject header = crashLog.getJson().optJSONObject(StringDecryptor.decrypt(""));
        String reqID = header.optString(StringDecryptor.decrypt(""), null);
        // When the header has no request id, one is composed from decoded pieces, the configured
        // app id, the session id and CrashType.LAUNCH. Any failure is printed and the report is
        // still built.
        if (reqID == null) {
            try {
                header.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") +
                        AppContext.getConfig().getAppId() + StringDecryptor.decrypt("") + sessionId + StringDecryptor.decrypt("")
                        + CrashType.LAUNCH);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        ReportEntity reportEntity = new ReportEntity();

        // Only LAUNCH reports go to the launch URL. Every other crash type uses the crash URL.
        reportEntity.setUrl(crashType == CrashType.LAUNCH ?
                SessionInfo.getLaunchUrl() : SessionInfo.getCrashUrl());

        reportEntity.setBody(crashLog.getJson());

        reportEntity.setEncrypt(SessionInfo.isEncrypt());
        return reportEntity;
    }


    public static String readText(File f, String lineSeparator) throws IOException {
        return readTextFromOffset(f, lineSeparator, -1);
    }


    /**
     * An offset of zero or less reads the whole file. A positive offset skips that many characters
     * and then discards the rest of the partly skipped line, so reading restarts at a line start.
     * For example, offset 5 on abc\ndefgh\nij skips abc\nd, drops efgh and returns ij.
     */
    public static String readTextFromOffset(File f, String lineSeparator, long offset) throws IOException {
        StringBuilder result = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            String line;
            bufferedReader = new BufferedReader(new FileReader(f));
            if (offset > 0) {
                //noinspection ResultOfMethodCallIgnored
                bufferedReader.skip(offset);
                bufferedReader.readLine();
            }
            while ((line = bufferedReader.readLine()) != null) {
                // The separator is placed only between lines, never before the first line or after
                // the last. A null separator joins the lines directly, and an empty file yields an
                // empty string.
                if (0 != result.length() && null != lineSeparator) {
                    result.append(lineSeparator);
                }
                result.append(line);
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return result.toString();
    }


    /**
     * Creates the directory if needed and writes a four-key record: log type, header, extra info
     * and flag, with a null addInfo stored as an empty string. The absolute path is returned even
     * when the write failed, because writeJsonObject ignores errors.
     */
    public static String writeJsonRecordWithExtra(File path, String fileName, String logType, JSONObject header, String addInfo, boolean isError) {
        if (!path.exists()) {
            path.mkdirs();
        }

        File dirFile = new File(path, fileName);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecryptor.decrypt(""), logType);
            jsonObject.put(StringDecryptor.decrypt(""), header);
            jsonObject.put(StringDecryptor.decrypt(""), addInfo == null ? "" : addInfo);
            jsonObject.put(StringDecryptor.decrypt(""), isError);
            writeJsonObject(dirFile, jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dirFile.getAbsolutePath();
    }

    public static String writeJsonRecord(File dir, String filename, String logType, JSONObject jsonContent, boolean sync) {
        return writeJsonRecordWithExtra(dir, filename, logType, jsonContent, null, sync);
    }

    /**
     * A null argument returns silently. Any other exception, including one from a missing parent
     * or an unreadable source, is printed and swallowed, and both streams are still closed.
     */
    public static void copyFile(File src, File dst) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (src == null || dst == null) {
                return;
            }
            dst.getParentFile().mkdirs();
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int len = -1;
            // Copying stops on the first read that returns zero or less, which is -1 at end of
            // stream.
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }


    /**
     * A null or empty path returns null instead of throwing.
     */
    public static String readTextFile(String path, String lineSeparator) throws IOException {
        if (!TextUtils.isEmpty(path)) {
            return readText(new File(path), lineSeparator);
        }
        return null;
    }

    /**
     * Each line becomes one string element of the array, and the offset is handled the same way as
     * in readTextFromOffset.
     */
    public static JSONArray readLinesAsJsonArray(File file, long offset) throws IOException {
        JSONArray jsonLines = new JSONArray();
        BufferedReader bufferedReader = null;
        try {
            String line;
            bufferedReader = new BufferedReader(new FileReader(file));
            if (offset > 0) {
                //noinspection ResultOfMethodCallIgnored
                bufferedReader.skip(offset);
                bufferedReader.readLine();
            }
            while ((line = bufferedReader.readLine()) != null) {
                jsonLines.put(line);
            }
            return jsonLines;
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
    }

    /**
     * A null or empty string returns before anything else happens, so no file or directory is
     * created in that case. The bytes are encoded with the platform default charset, and append
     * chooses between appending and truncating.
     */
    public static void writeText(File file, String lines, boolean append) throws IOException {
        if (TextUtils.isEmpty(lines)) {
            return;
        }
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, append);
            fos.write(lines.getBytes());
            fos.flush();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * A null or empty map writes nothing. Otherwise the file is replaced with the entries in
     * Properties format, a decoded comment line is written first, and I/O errors are logged rather
     * than thrown.
     */
    public static void writeProperties(File crashHeaderFile, Map<String, String> properties) {
        if (properties != null && !properties.isEmpty()) {
            OutputStream outputStream = null;
            try {
                Properties prop = new Properties();
                outputStream = new FileOutputStream(crashHeaderFile);
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    prop.setProperty(entry.getKey(), entry.getValue());
                }
                prop.store(outputStream, StringDecryptor.decrypt(""));
            } catch (IOException e) {
                DebugLog.logWarnThrowable(e);
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
        }
    }


    /**
     * FileWriter truncates the file when it opens it, so a failure during writing can leave a
     * partial or empty file, and that failure is not reported.
     */
    public static void writeJsonArray(File f, JSONArray json, boolean async) {
        if (json == null) {
            return;
        }
        f.getParentFile().mkdirs();
        Writer writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(f));
            JsonWriter.write(json, writer);
        } catch (Throwable e) {
            // write failures are ignored
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * Replaces the file with the serialized object. As with writeJsonArray, an error mid-write is
     * swallowed and may leave a truncated file.
     */
    public static void writeJsonObject(File f, JSONObject json, boolean async) {
        if (json == null) {
            return;
        }
        f.getParentFile().mkdirs();
        Writer writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(f));
            JsonWriter.write(json, writer);
        } catch (Throwable e) {
            // write failures are ignored
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }


    /**
     * An entry named by a decoded string is opened first and nothing is written into it; the next
     * putNextEntry closes it empty. Closing the ZipOutputStream also closes the caller's stream.
     */
    public static void zipFiles(OutputStream os, File... files) throws IOException {
        ZipOutputStream zipOutput = null;
        try {
            zipOutput = new ZipOutputStream(os);
            String cryptoFI = StringDecryptor.decrypt("");
            zipOutput.putNextEntry(new ZipEntry(cryptoFI));
            for (File file : files) {
                addFilesToZip(zipOutput, file);
            }
        } finally {
            IoUtils.closeQuietly(zipOutput);
        }
    }

    /**
     * Creates parent directories and starts from an empty base name, so the contents of dir appear
     * at the root of the archive.
     */
    private static void zipFileToPath(String path, File dir) throws IOException {
        ZipOutputStream zipOutput = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            zipOutput = new ZipOutputStream(new FileOutputStream(path));
            addEntryToZip(zipOutput, dir, "");
        } finally {
            IoUtils.closeQuietly(zipOutput);
        }
    }

    /**
     * A directory contributes its children as top-level entries but gets no entry for itself. A
     * single file becomes one entry under its own name, and a missing or unlistable input adds
     * nothing.
     */
    private static void addFilesToZip(ZipOutputStream os, final File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }

        File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; ++i) {
            addEntryToZip(os, files[i], files[i].getName());
        }
    }

    /**
     * A directory gets its own entry, named baseName plus a decoded suffix, and then each child is
     * added with baseName, the suffix and the child's name as its prefix. When baseName is empty,
     * the children get no prefix at all. Files are streamed in 4 KB chunks.
     */
    private static void addEntryToZip(ZipOutputStream os, final File file, String baseName)
            throws IOException {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }

            os.putNextEntry(new ZipEntry(baseName + StringDecryptor.decrypt("")));
            baseName = baseName.length() == 0 ? "" : baseName + StringDecryptor.decrypt("");
            for (int i = 0; i < files.length; ++i) {
                addEntryToZip(os, files[i], baseName + files[i].getName());
            }
        } else {
            os.putNextEntry(new ZipEntry(baseName));
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                byte[] buff = new byte[1024 * 4];
                int len;
                while (-1 != (len = is.read(buff))) {
                    os.write(buff, 0, len);
                }
            } finally {
                IoUtils.closeQuietly(is);
            }
        }
    }


    /**
     * A path that does not exist counts as success, while an unwritable root returns false without
     * attempting anything. Failures do not stop the walk: every remaining child is still tried,
     * results are combined with &=, and the directory's own delete fails while anything remains
     * inside it. Something that is neither a file nor a directory returns true without being
     * deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (!file.canWrite()) {
            return false;
        }
        boolean result = true;
        if (file.isFile()) {
            result = file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            int i = 0;
            while (files != null && i < files.length) {
                if (files[i].isFile()) {
                    if (files[i].canWrite()) {
                        result &= files[i].delete();
                    } else {
                        result = false;
                    }
                } else {
                    result &= deleteRecursively(files[i]);
                }
                ++i;
            }
            result &= file.delete();
        }
        return result;
    }

    /**
     * A null or empty path returns false, unlike a nonexistent path, which returns true.
     */
    public static boolean deleteByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    public static boolean isJsonArrayEmpty(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    public static JSONArray readJsonArrayFromPath(String path) throws IOException {
        if (!TextUtils.isEmpty(path)) {
            return readLinesAsJsonArray(new File(path), -1);
        }
        return null;
    }


    /**
     * The token is treated as a regular expression, and trailing empty pieces are dropped by
     * String.split. For example, 1,2,, split on a comma gives [1, 2]. A null input or token gives
     * an empty array.
     */
    public static JSONArray splitToJsonArray(String numbersArrayStr, String splitToken) {
        JSONArray jsonArray = new JSONArray();
        if (numbersArrayStr != null && splitToken != null) {
            String[] numbersArray = numbersArrayStr.split(splitToken);
            for (String numberStr : numbersArray) {
                jsonArray.put(numberStr);
            }
        }
        return jsonArray;
    }

    /**
     * On a write failure, the error text and its localized message are stored into the caller's
     * json object under decoded keys, and the error is reported through ApmLogger. This changes
     * the passed object, and the file may already have been truncated.
     */
    public static void writeJsonObjectSafely(File f, JSONObject json, boolean async) {
        if (json == null) {
            return;
        }
        f.getParentFile().mkdirs();
        Writer writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(f));
            JsonWriter.write(json, writer);
        } catch (Throwable e) {
            try {
                json.put(StringDecryptor.decrypt(""), e.toString());
                CrashEntity.putNested(json,
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        e.getLocalizedMessage());
            } catch (JSONException ignored) {
            }
            ApmLogger.getInstance().reportError(StringDecryptor.decrypt(""), e);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }


    /**
     * File.list returns null for a non-directory or an I/O error, and that case is also reported
     * as empty.
     */
    public static boolean isDirectoryEmpty(File file) {
        String[] filenames = file.list();
        return filenames == null || filenames.length == 0;
    }

    public static String readFileText(File file) throws IOException {
        return FileUtils.readText(file, "\n");
    }

    public static String readTextByPath(String path) throws IOException {
        return FileUtils.readTextFile(path, "\n");
    }

    public static void zipDirectory(String srcDirectory, String zipOutput) throws IOException {
        zipFileToPath(zipOutput, new File(srcDirectory));
    }


    /**
     * The raw log is read from a decoded child name, and the crash is treated as native when the
     * directory name contains a decoded substring. The numbered JSON side files are merged before
     * the header is completed, so header fields from the files take precedence and the generated
     * header only fills in keys that are missing.
     */
    public static CrashEntity loadCrashRecord(File path) {
        File jsonContentDir = new File(path, StringDecryptor.decrypt(""));

        String dirName = path.getName();
        boolean isNativeCrash = dirName.contains(StringDecryptor.decrypt(""));
        CrashEntity crashRecord = readCrashLog(jsonContentDir, isNativeCrash);

        int crashType = JavaCrashHandler.getCrashType();
        boolean jsonRead = false;
        // Probes side files 0 through getCrashType()-1. For example, a value of 3 checks indexes
        // 0, 1 and 2. Unreadable or malformed files are skipped silently.
        for (int i = 0; i < crashType; i++) {
            File jsonIndexFile = StorageDirs.getNamedSubFile(path, StringDecryptor.decrypt("") + i);
            if (jsonIndexFile.exists()) {
                try {
                    String s = readTextByPath(jsonIndexFile.getAbsolutePath());
                    crashRecord.mergeJson(new JSONObject(s));
                    jsonRead = true;
                } catch (Throwable e) {
                }
            }
        }

        // Records whether at least one side file was merged.
        crashRecord.put(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(jsonRead ? "" : ""));

        JSONObject crashHeader = crashRecord.getJson().optJSONObject(StringDecryptor.decrypt(""));

        // The header is generated from a long read out of the record, which defaults to 0 when
        // absent. It replaces a missing header outright and otherwise only supplies absent keys.
        JSONObject header = Header.create(AppContext.getContext(),
                crashRecord.getJson().optLong(StringDecryptor.decrypt(""), 0)).toJson();
        if (crashHeader == null) {
            crashRecord.setHeader(header);
        } else {
            JsonUtils2.mergeMissing(crashHeader, header);
        }
        return crashRecord;
    }

    /**
     * Returns null for an empty path or on any read or parse error. Missing string fields become
     * empty strings through optString, and a missing flag becomes false.
     */
    public static ReportEntity readReportEntity(String path) {
        try {
            String recordStr = readTextByPath(path);
            if (recordStr == null) return null;
            JSONObject recordObject = new JSONObject(recordStr);
            ReportEntity reportEntity = new ReportEntity();
            reportEntity.setUrl(recordObject.optString(StringDecryptor.decrypt("")));
            reportEntity.setBody(recordObject.optJSONObject(StringDecryptor.decrypt("")));
            reportEntity.setAddInfo(recordObject.optString(StringDecryptor.decrypt("")));
            reportEntity.setEncrypt(recordObject.optBoolean(StringDecryptor.decrypt(""), false));
            return reportEntity;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * The list of file paths is set only when the array field is present. IO and JSON errors are
     * printed and yield null.
     */
    public static ReportEntity readReportFromJson(String path) {
        try {
            String recordStr = readTextByPath(path);
            JSONObject recordObject = new JSONObject(recordStr);
            ReportEntity reportEntity = new ReportEntity();
            reportEntity.setType(recordObject.optString(StringDecryptor.decrypt("")));
            reportEntity.setName(recordObject.optString(StringDecryptor.decrypt("")));
            reportEntity.setPath(recordObject.optString(StringDecryptor.decrypt("")));
            List<String> jsonFilePaths = new ArrayList<>();
            JSONArray jsonArray = recordObject.optJSONArray(StringDecryptor.decrypt(""));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonFilePaths.add(jsonArray.getString(i));
                }
                reportEntity.setFilePaths(jsonFilePaths);
            }
            return reportEntity;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies every property into a new HashMap. An I/O error, including a missing file, is logged
     * and returns null rather than an empty map.
     */
    public static Map<String, String> loadProperties(File file) {
        FileInputStream fis = null;
        try {
            Properties prop = new Properties();
            fis = new FileInputStream(file);
            prop.load(fis);

            Set<String> keys = prop.stringPropertyNames();
            Map<String, String> properties = new HashMap<String, String>();
            for (String key : keys) {
                properties.put(key, prop.getProperty(key));
            }
            return properties;
        } catch (IOException e) {
            DebugLog.logWarnThrowable(e);
        } finally {
            IoUtils.closeQuietly(fis);
        }
        return null;
    }

    /**
     * Creates the marker file if it is absent and then takes a native lock on it, which
     * hasNativeCrash later probes. Errors are reported through ApmLogger, not thrown.
     */
    public static void createNativeMarker(File jsonDir) {
        File markFile = new File(jsonDir, StringDecryptor.decrypt(""));
        try {
            markFile.createNewFile();
            NativeImpl.lockFile(markFile.getAbsolutePath());

        } catch (Throwable e) {
            ApmLogger.getInstance().reportError(StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * A path that is not a regular file is treated as a directory holding the marker, and a
     * missing marker means false.
     */
    public static boolean hasNativeCrash(File jsonFile) {
        if (!jsonFile.isFile()) {
            jsonFile = new File(jsonFile, StringDecryptor.decrypt(""));
        }
        if (!jsonFile.exists()) {
            return false;
        }

        try {
            // a positive result means the lock was acquired here and is released again;
            // a negative one means the marker is still held elsewhere
            int locked = NativeImpl.lockFile(jsonFile.getAbsolutePath());
            if (locked > 0) {
                NativeImpl.unlockFile(locked);
                return false;
            } else if (locked < 0) {
                return true;
            }
        } catch (Throwable e) {
            ApmLogger.getInstance().reportError(StringDecryptor.decrypt(""), e);
        }
        // A lock result of zero, or an exception while locking, also ends here as false.
        return false;
    }
}
