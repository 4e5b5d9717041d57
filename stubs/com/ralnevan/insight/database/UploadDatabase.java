// Stand-in for the crash SDK's upload database (not served): keeps, in memory, the paths of reports already uploaded.
package com.ralnevan.insight.database;

import com.ralnevan.insight.database.model.EventRecord;

import java.util.HashSet;
import java.util.Set;

public final class UploadDatabase {
    private static final UploadDatabase instance = new UploadDatabase();
    private final Set<String> paths = new HashSet<>();

    public static UploadDatabase getInstance() {
        return instance;
    }

    public synchronized void insert(EventRecord record) {
        paths.add(record.path);
    }

    public synchronized boolean contains(String path) {
        return paths.contains(path);
    }
}
