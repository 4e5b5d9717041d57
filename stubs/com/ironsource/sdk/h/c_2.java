// Stand-in for ironSource network SDK cached file (not served): a file in the SDK's cache.
package com.ironsource.sdk.h;

import java.io.File;

public class c_2 extends File {
    public c_2(String dir, String name) {
        super(dir, name);
    }
}
