// Stand-in for Vungle internal timeout provider (not served): how long an API call may block, in milliseconds.
package com.vungle.warren.utility;

public class r {
    public long a() {
        return 2000L;
    }
}
