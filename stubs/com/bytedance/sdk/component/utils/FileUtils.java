// Stand-in for the ad SDK's file helper under its readable name (not served): the first commit's utils.f; deleteRecursively is its recursive delete.
package com.bytedance.sdk.component.utils;

import java.io.File;

public class FileUtils extends f {
    public static void deleteRecursively(File fileOrDirectory) {
        c(fileOrDirectory);
    }
}
