// Stand-in for AppLovin SDK internal ad resource file cache r (not served): keeps files in the app cache folder;
// fetching a resource from the network answers nothing here (no ad server), so only files already cached are read.
package com.applovin.impl.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class r {
    private final n sdk;

    public r(n sdk) {
        this.sdk = sdk;
    }

    public File a(String name, Context context) {
        if (name == null || name.isEmpty()) return null;
        File dir = new File(context.getCacheDir(), "al");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return new File(dir, name.replace('/', '_'));
    }

    public boolean a(File file, String url, List<String> baseUrls, com.applovin.impl.sdk.d.e stats) {
        return file != null && file.exists();
    }

    public String a(Context context, String url, String cachePrefix, List<String> backupUrls, boolean failOnError,
                    com.applovin.impl.sdk.d.e stats) {
        if (url == null) return null;
        File file = a((cachePrefix != null ? cachePrefix : "") + android.net.Uri.parse(url).getLastPathSegment(), context);
        return file != null && file.exists() ? file.getName() : null;
    }

    public String a(File file) {
        if (file == null || !file.exists()) return null;
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int off = 0;
                while (off < bytes.length) {
                    int n = in.read(bytes, off, bytes.length - off);
                    if (n < 0) break;
                    off += n;
                }
            }
            return new String(bytes, "UTF-8");
        } catch (Throwable th) {
            return null;
        }
    }

    public InputStream a(String url, List<String> backupUrls, boolean followRedirects, com.applovin.impl.sdk.d.e stats) {
        return null;
    }

    public boolean b(InputStream in, File file) {
        if (in == null || file == null) return false;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
