// Stand-in for the crash SDK's plain upload stream (not served): a DataOutputStream that is closed by release().
package com.ralnevan.insight.upload;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UploadOutputStream extends DataOutputStream {
    public UploadOutputStream(OutputStream out) {
        super(out);
    }

    public void release() throws IOException {
        close();
    }
}
