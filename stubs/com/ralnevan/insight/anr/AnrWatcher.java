// Stand-in for the crash SDK's ANR watcher (not served): holds the reporter it would wake; nothing here watches for an ANR (no system ANR signal).
package com.ralnevan.insight.anr;

public final class AnrWatcher {
    private final AnrReporter reporter;
    private boolean stopped;

    public AnrWatcher(AnrReporter reporter) {
        this.reporter = reporter;
    }

    public void stop() {
        stopped = true;
    }

    public void resume() {
        stopped = false;
    }
}
