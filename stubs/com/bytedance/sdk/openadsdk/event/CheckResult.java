// Stand-in for the ad SDK's internal upload answer (not served): success, HTTP status and whether to drop the batch.
package com.bytedance.sdk.openadsdk.event;

public class CheckResult {
    public boolean success;
    public int statusCode;
    public boolean drop;

    public CheckResult() {
    }

    public CheckResult(boolean success, int statusCode, boolean drop) {
        this.success = success;
        this.statusCode = statusCode;
        this.drop = drop;
    }
}
