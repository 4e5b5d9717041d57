// Stand-in for the ad SDK's express-ad render monitor (not served): the render timeout and the error reporter.
package com.bytedance.sdk.component.adexpress.display;

public interface ExpressMonitor {
    int getTimeout();

    ErrorReporter getErrorReporter();
}
