// Stand-in for myTracker internal constant holder (not served): the "no address" marker that v stores and compares by identity.
package com.my.tracker.obfuscated;

final class g {

    static final byte[] a = new byte[0];
}
