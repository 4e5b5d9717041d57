// Stand-in for OMID (ironsrc copy) settings (not served): the debug-log flag its log class reads.
package com.iab.omid.library.ironsrc;

public final class a_2 {
    public static boolean a;
}
