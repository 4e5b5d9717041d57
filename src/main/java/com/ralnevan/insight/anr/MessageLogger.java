/*
 * Routes every line the main Looper logs around message dispatch through one Printer that fans it
 * out to a list of printers. install runs once: it reads the printer the Looper already had by
 * reflection, keeps it in the list, and sets LoggingPrinter as the Looper's printer. Printers
 * passed to addPrinter are held in toAdd and joined to the live list on a later line. An optional
 * TimeListener is told how long each fan-out took.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MessageLogger {

    /**
     * Read once by install; when found it is the first entry of the fan-out list, so output that
     * went to it before install keeps arriving.
     */
    private static Printer sOriginalPrinter;
    private static LoggingPrinter sLogger;
    private static boolean sInstalled;
    private static TimeListener sTimeListener;
    /**
     * Printer-count threshold for the error log in println; the check runs on every line, so the
     * log repeats for each message while the count stays above 5.
     */
    private static int maxLogCount = 5;

    /**
     * 安装主线程Looper的Logger，保留原有的Printer
     */
    public static void install() {
        // Only the first call installs; later calls return even if no original printer was found.
        if (sInstalled) {
            return;
        }

        sInstalled = true;
        sLogger = new LoggingPrinter();
        sOriginalPrinter = findOriginalPrinter();
        if (sOriginalPrinter != null) {
            sLogger.printers.add(sOriginalPrinter);
        }
        Looper.getMainLooper().setMessageLogging(sLogger);
    }

    /**
     * 添加Printer，在下一条消息开始分发时生效
     */
    public static void addPrinter(Printer printer) {
        // sLogger is created only by install, so install must run first. A printer already waiting
        // in toAdd is not queued twice.
        if (printer != null && !sLogger.toAdd.contains(printer)) {
            sLogger.toAdd.add(printer);
            sLogger.pendingAdd = true;
        }
    }

    /**
     * Looks up the class and field by names returned from StringDecryptor and reads the field from
     * the main Looper; any exception gives null, and install then forwards to no earlier printer.
     */
    private static Printer findOriginalPrinter() {
        try {
            Class<?> looper = Class.forName(StringDecryptor.decrypt(""));
            Field mLogging = looper.getDeclaredField(StringDecryptor.decrypt(""));
            mLogging.setAccessible(true);
            Printer originalPrinter = (Printer) mLogging.get(Looper.getMainLooper());
            return originalPrinter;
        } catch (Exception e) {
            return null;
        }
    }

    public interface TimeListener {

        void onElapsed(long execMs);

    }

    static class LoggingPrinter implements Printer {

        List<Printer> printers = new ArrayList<>();
        List<Printer> toRemove = new ArrayList<>();
        List<Printer> toAdd = new ArrayList<>();
        boolean pendingRemove = false;
        boolean pendingAdd = false;

        @Override
        public void println(String log) {
            // Null and empty lines are dropped, which also keeps the charAt(0) checks below in
            // range.
            if (TextUtils.isEmpty(log)) {
                return;
            }

            long startMs = 0;
            if (sTimeListener != null) {
                startMs = System.currentTimeMillis();
            }

            // Looper prints a line starting with '>' before dispatching a message and one starting
            // with '<' after it, so queued printers join only at a start and always see a matching
            // pair; each is checked against the live list to avoid double delivery.
            if (log.charAt(0) == '>' && pendingAdd) {
                for (Printer printer : toAdd) {
                    if (!printers.contains(printer)) {
                        printers.add(printer);
                    }
                }
                toAdd.clear();
                pendingAdd = false;
            }

            if (printers.size() > maxLogCount) {
                //如果logger 注册的多 报警告
                Log.e(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            for (Printer printer : printers) {
                if (printer != null) {
                    printer.println(log);
                }
            }

            // Removals run after the finish line has been delivered, so a removed printer still
            // sees the end of a message it saw begin; the printer is also taken out of toAdd.
            if (log.charAt(0) == '<' && pendingRemove) {
                for (Printer printer : toRemove) {
                    printers.remove(printer);
                    toAdd.remove(printer);
                }
                toRemove.clear();
                pendingRemove = false;
            }

            // startMs > 0 skips the report when the listener was set only after this call began;
            // the value is the wall time spent on this one line.
            if (sTimeListener != null && startMs > 0) {
                long endMs = System.currentTimeMillis() - startMs;
                sTimeListener.onElapsed(endMs);
            }
        }

    }

}
