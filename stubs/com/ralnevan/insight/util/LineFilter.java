// Stand-in for the crash SDK's line filter (not served): accepts every line; subclasses narrow it.
package com.ralnevan.insight.util;

public class LineFilter implements DigestPrintWriter.LineFilter {
    @Override
    public boolean accept(String line) {
        return true;
    }
}
