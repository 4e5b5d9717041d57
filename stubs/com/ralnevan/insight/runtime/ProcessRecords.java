// Stand-in for the crash SDK's process records (not served): no other process writes records here, so there are none.
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.util.StorageDirs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ProcessRecords {
    public static final class Record {
        public String fileName;
    }

    public static Map<String, Record> getRecords(long time, String kind) {
        return new HashMap<>();
    }

    public static File getRecordFile(long time) {
        return new File(StorageDirs.getDataFile(AppContext.getContext()), String.valueOf(time));
    }
}
