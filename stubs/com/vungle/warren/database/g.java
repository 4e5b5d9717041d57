// Stand-in for Vungle internal pending-ads placement (not served): what ad sync reads and stores for a placement.
package com.vungle.warren.database;

public class g {
    private String id;
    private long wakeupTime;
    private int type;
    private long lastUpdate;
    private int next;
    private String[] adIds;

    public String c() {
        return id;
    }

    public long e() {
        return wakeupTime;
    }

    public void i(long time) {
        wakeupTime = time;
    }

    public int d() {
        return type;
    }

    public void h(int type) {
        this.type = type;
    }

    public int f() {
        return next;
    }

    public void g(String[] adIds) {
        this.adIds = adIds;
    }

    public void j(long time) {
        lastUpdate = time;
    }
}
