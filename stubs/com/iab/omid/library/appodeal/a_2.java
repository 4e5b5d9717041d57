// Stand-in for OMID (appodeal copy) settings (not served): the debug-log flag its log class reads.
package com.iab.omid.library.appodeal;

public final class a_2 {
    public static boolean a;
}
