// Stand-in for the crash SDK's gzip upload stream (not served): a GZIPOutputStream that is closed by release().
package com.ralnevan.insight.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class AuctionUtils extends GZIPOutputStream {
    public AuctionUtils(OutputStream out) throws IOException {
        super(out);
    }

    public void release() throws IOException {
        close();
    }
}
