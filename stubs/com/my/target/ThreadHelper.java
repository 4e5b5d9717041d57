// Stand-in for myTarget internal thread helper (not served): runs tasks on the background executor of f0.
package com.my.target;

public class ThreadHelper {
    public static void runInBackground(Runnable task) {
        f0.b(task);
    }

    public static void execute(Runnable task) {
        f0.b(task);
    }
}
