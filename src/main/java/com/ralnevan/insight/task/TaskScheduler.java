/*
 * Creates the timed tasks for a process and starts them. Only the main process gets the user-id
 * ReportTask, which starts at once and repeats every 15000 ms. Other processes start an empty
 * list.
 */
package com.ralnevan.insight.task;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public final class TaskScheduler {
    private List<TimedTask> tasks;

    private TaskScheduler(Handler handler, Context ctx) {
        tasks = new ArrayList<>(3);
        if (ProcessInfo.isMainProcess(ctx)) {
            tasks.add(new ReportTask(handler, 0, 15000));
        }
    }

    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }

    public void runAll() {
        DebugLog.logInfo(decrypt("") + tasks.size());
        for (TimedTask task : tasks) {
            try {
                // Each start is wrapped in its own try, so one task failing to start does not stop
                // the rest.
                task.start();
            } catch (Throwable ignore) {
            }
        }
    }
}
