// Stand-in for the crash SDK's thread CPU reader (not served): utime + stime of a thread of this process from /proc, in ms.
package com.ralnevan.insight.runtime;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ThreadCpuReader {
    public static long getCpuTime(int tid) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/task/" + tid + "/stat"))) {
            String line = reader.readLine();
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * 10L;
        }
    }
}
