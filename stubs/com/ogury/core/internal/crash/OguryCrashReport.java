// Stand-in for Ogury crash reporting (not served): would upload crashes to Ogury's server; here nothing is installed or sent.
package com.ogury.core.internal.crash;

import android.content.Context;

public final class OguryCrashReport {
    public static void start(String name, Context context, SdkInfo info, CrashConfig config) {
    }
}
