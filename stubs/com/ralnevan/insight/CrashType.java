// Stand-in for the crash SDK's crash type (not served): the kinds of report the code names.

package com.ralnevan.insight;

import java.util.Locale;

public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, DART, CUSTOM_JAVA, ENSURE;

    public String getName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
