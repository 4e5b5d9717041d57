// Stand-in for the ad SDK's express-ad error reporter (not served): reports an error code.
package com.bytedance.sdk.component.adexpress.display;

public interface ErrorReporter {
    void report(int code);
}
