// Stand-in for the crash SDK's digest print writer (not served): prints the lines its filter accepts and adds them to the digest.
package com.ralnevan.insight.util;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;

public class DigestPrintWriter extends PrintWriter {
    public interface LineFilter {
        boolean accept(String line);
    }

    private final MessageDigest digest;
    private final LineFilter filter;

    public DigestPrintWriter(OutputStream out, MessageDigest digest, LineFilter filter) {
        super(out);
        this.digest = digest;
        this.filter = filter;
    }

    @Override
    public void println(String line) {
        if (filter != null && !filter.accept(line)) {
            return;
        }
        if (digest != null && line != null) {
            digest.update(line.getBytes());
        }
        super.println(line);
    }

    @Override
    public void println(Object line) {
        println(String.valueOf(line));
    }
}
