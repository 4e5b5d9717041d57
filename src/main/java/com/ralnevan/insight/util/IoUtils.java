/*
 * Closes streams and zip files while swallowing failures. reportEvent sends a named integer event
 * to a static method that is looked up by class and method name at run time through ReflectUtil.
 */
package com.ralnevan.insight.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

import com.ralnevan.insight.loader.ReflectUtil;
import com.beldetec.vpn.StringDecryptor;

public final class IoUtils {
    /**
     * A null argument is ignored. Catching Throwable rather than IOException also hides runtime
     * errors thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }

    public static void reportEvent(String name, int value) {
        String className = StringDecryptor.decrypt("");
        String methodName = StringDecryptor.decrypt("");
        // The target method receives four arguments: the name, the value boxed as an Integer, and
        // -1 for both of the last two.
        Object[] args = new Object[4];
        args[0] = name;
        args[1] = value;
        args[3] = args[2] = -1;
        ReflectUtil.invokeStaticByName(className, methodName, args);
    }

    /**
     * Only IOException is swallowed here, unlike closeQuietly, so runtime errors from close still
     * propagate.
     */
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }

        try {
            zipFile.close();
        } catch (IOException e) {
        }

    }
}
