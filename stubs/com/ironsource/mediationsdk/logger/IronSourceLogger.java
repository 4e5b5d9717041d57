// Stand-in for ironSource's logger tags (not served).
package com.ironsource.mediationsdk.logger;

public abstract class IronSourceLogger {
    public enum IronSourceTag {
        NATIVE
    }

    public abstract void log(IronSourceTag tag, String message, int level);
}
