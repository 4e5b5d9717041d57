// Stand-in for OMID (oguryco copy) settings (not served): the logging flag its log class reads.
package com.iab.omid.library.oguryco;

public final class OmidSettings {
    public static boolean enableLogging;
}
