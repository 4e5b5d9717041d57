// Stand-in for Vungle internal cache directories (not served): the directory ad assets are kept in.
package com.vungle.warren.k0;

import java.io.File;

public class e {
    private final File assetsDir;

    public e(File assetsDir) {
        this.assetsDir = assetsDir;
    }

    public File e() {
        return assetsDir;
    }
}
