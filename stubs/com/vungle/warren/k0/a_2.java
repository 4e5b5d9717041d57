// Stand-in for Vungle internal log config (not served): the directory log files are kept in.
package com.vungle.warren.k0;

import java.io.File;

public class a_2 {
    private final File logDir;

    public a_2(File logDir) {
        this.logDir = logDir;
    }

    public File g() {
        return logDir;
    }
}
