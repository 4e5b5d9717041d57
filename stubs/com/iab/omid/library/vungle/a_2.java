// Stand-in for OMID (vungle copy) settings (not served): the debug-log flag its log class reads.
package com.iab.omid.library.vungle;

public final class a_2 {
    public static boolean a;
}
