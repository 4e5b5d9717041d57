// Stand-in for OMID (corpmailru copy) settings (not served): the debug-log flag its log class reads.
package com.iab.omid.library.corpmailru;

public final class OmidSettings {
    public static boolean debugMode;
}
