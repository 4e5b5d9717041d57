// Stand-in for OMID (applovin copy) settings (not served): the debug-log flag its log class reads.
package com.iab.omid.library.applovin;

public final class a_2 {
    public static boolean a;
}
