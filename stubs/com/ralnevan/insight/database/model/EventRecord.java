// Stand-in for the crash SDK's upload event record (not served): the path of a report that could not be deleted after upload.
package com.ralnevan.insight.database.model;

public class EventRecord {
    public final String path;

    private EventRecord(String path) {
        this.path = path;
    }

    public static EventRecord fromPath(String path) {
        return new EventRecord(path);
    }
}
