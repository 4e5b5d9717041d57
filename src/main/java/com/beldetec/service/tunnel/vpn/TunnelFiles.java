/*
 * Deletes a file: true if it is absent or removed, false for null or a failed delete.
 */
package com.beldetec.service.tunnel.vpn;

import java.io.File;

public class TunnelFiles {

    public static boolean delete(File file) {
        return file != null && (!file.exists() || file.delete());
    }
}
