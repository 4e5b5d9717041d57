// Stand-in for the crash SDK's report status (not served): no upload is ever in flight here, so it is always ready.
package com.ralnevan.insight.upload;

public final class ReportStatus {
    public static boolean isReady() {
        return true;
    }
}
