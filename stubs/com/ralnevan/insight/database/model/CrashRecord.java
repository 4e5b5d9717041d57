// Stand-in for the crash SDK's crash record (not served): a crash tag and its time, one row of the crash table.
package com.ralnevan.insight.database.model;

public class CrashRecord {
    public String tag;
    public long timestamp;

    public CrashRecord(String tag, long timestamp) {
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
