// Stand-in for Vungle internal advertisement (not served): the advertisement model as the jobs read it.
package com.vungle.warren.database;

public class c_2 extends Advertisement {
    public String s() {
        return id;
    }

    public long w() {
        return lastUpdated;
    }

    public int y() {
        return state;
    }

    public long r() {
        return expiresAt;
    }
}
