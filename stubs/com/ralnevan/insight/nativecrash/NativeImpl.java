// Stand-in for the crash SDK's native (JNI) bridge (not served): no native library is loaded here: every call fails as it
// would without it (no file descriptor, no dump, not ready).
package com.ralnevan.insight.nativecrash;

public final class NativeImpl {
    public static void writeToFd(int fd, String text) {
    }

    public static void dumpLogcat(String path, String lines, String level) {
    }

    public static void dumpNativeInfo(String path) {
    }

    public static void dumpNativeMaps(String path) {
    }

    public static void dumpNativeStack(String path) {
    }

    public static void dumpNativeMemory(String path) {
    }

    public static void dumpTrace(String path) {
    }

    public static int lockFile(String path) {
        return -1;
    }

    public static void unlockFile(int fd) {
    }

    public static void prepareCrashFile(String path) {
    }

    public static int openFile(String path) {
        return -1;
    }

    public static void writeFile(int fd, String text) {
    }

    public static void closeFile(int fd) {
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean d() {
        return false;
    }

    public static int getStatus() {
        return 0;
    }

    public static int getLoadState() {
        return 0;
    }

    public static void setEnabled(boolean enabled) {
    }

    public static void onUploadFinished() {
    }
}
