/*
 * Performs the storage side of the commands, reading and writing files and SharedPreferences in
 * the app's private storage and reporting results through the receiver j. Each entry point first
 * calls hasEmptyArgs to confirm the receiver is usable and the arguments are non-empty. It then
 * URL-decodes the names, maps them through nameCodec, and for writes Base64-decodes the data.
 * splitPair divides preference names into a preferences file name and a key. Any failure ends in
 * reportFailure, successful reads send Base64 data back through sendCallback, and successful
 * writes send nothing.
 */
package app.actions;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.ralrero.iab.mraid.j;
import com.ralrero.iab.utils.f;
import com.ralrero.iab.utils.g;
import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLDecoder;

final class StorageHelper {
    private static final g nameCodec = new g();

    static void writeFile(j r, String s, String s2) {
        if (hasEmptyArgs(r, s, s2)) {
            return;
        }

        FileOutputStream os = null;
        try {
            // URL-decoding runs before nameCodec.b, so percent-escapes in the name are resolved
            // first.
            final String n = nameCodec.b(URLDecoder.decode(s, StringDecryptor.decrypt("")));
            final byte[] dataArray = Base64.decode(URLDecoder.decode(s2, StringDecryptor.decrypt("")), Base64.NO_WRAP);

            // Data that decodes to zero bytes becomes an empty string here and is rejected, so
            // empty files are never written.
            if (!hasEmptyArgs(r, n, new String(dataArray))) {
                assert r != null;
                // MODE_PRIVATE replaces any existing file of that name instead of appending.
                os = r.getContext().getApplicationContext().openFileOutput(n, Context.MODE_PRIVATE);
                os.write(dataArray);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure(r);
        } finally {
            f.k(os);
            f.g(os);
        }
    }

    static void writePreference(j r, String key, String value) {

        if (hasEmptyArgs(r, key, value)) {
            return;
        }

        try {

            final String k = nameCodec.b(URLDecoder.decode(key, StringDecryptor.decrypt("")));
            final byte[] v = Base64.decode(URLDecoder.decode(value, StringDecryptor.decrypt("")), Base64.NO_WRAP);
            // splitPair throws when k has no separator, and the catch below turns that into a
            // failure report.
            final Pair<String, String> pair = splitPair(k);

            if (!hasEmptyArgs(r, pair.first, pair.second)) {
                assert r != null;
                // apply saves asynchronously, and no success message is sent.
                r.getContext().getApplicationContext().getSharedPreferences(pair.first, Context.MODE_PRIVATE)
                    .edit().putString(pair.second, new String(v)).apply();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure(r);
        }
    }

    static void readFile(j r, String s) {
        if (hasEmptyArgs(r, s)) {
            return;
        }

        FileInputStream is = null;
        ByteArrayOutputStream os = null;

        try {

            String fn = nameCodec.b(URLDecoder.decode(s, StringDecryptor.decrypt("")));

            assert r != null;
            Context context = r.getContext().getApplicationContext();
            File ff = context.getFileStreamPath(fn);

            // A missing file is reported as a failure before any stream is opened.
            if (ff == null || !ff.exists()) {
                reportFailure(r);
                return;
            }

            is = context.openFileInput(fn);
            os = new ByteArrayOutputStream();

            // Copies in 8 KB chunks until read returns -1, so the whole file is read whatever its
            // length.
            final byte[] d = new byte[8192];
            int l;

            if (is != null) {
                while (-1 != (l = is.read(d))) {
                    os.write(d, 0, l);
                }
            }

            byte[] r2 = os.toByteArray();

            // An empty file counts as a failure, consistent with the write side never storing
            // empty data.
            if (r2.length > 0) {
                assert s != null;
                // The reply carries the original, still-encoded name s rather than the decoded
                // one, so the caller can match it to its request.
                sendCallback(r, StringDecryptor.decrypt(""), s, Base64.encodeToString(r2, Base64.NO_WRAP));
            } else {
                reportFailure(r);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure(r);
        } finally {
            f.g(is);
            f.g(os);
        }
    }

    static void readPreference(j r, String key) {

        if (hasEmptyArgs(r, key)) {
            return;
        }

        try {

            final String k = nameCodec.b(URLDecoder.decode(key, StringDecryptor.decrypt("")));
            final Pair<String, String> pair = splitPair(k);

            if (hasEmptyArgs(r, pair.first, pair.second)) {
                return;
            }

            assert r != null;
            // A missing key yields the empty default, which hasEmptyArgs below reports as a
            // failure.
            String v = r.getContext().getApplicationContext().getSharedPreferences(pair.first, Context.MODE_PRIVATE)
                .getString(pair.second, "");

            if (!hasEmptyArgs(r, v)) {
                assert v != null;
                assert key != null;
                // getBytes uses the platform default charset before Base64 encoding.
                sendCallback(r, StringDecryptor.decrypt(""), key, Base64.encodeToString(v.getBytes(), Base64.NO_WRAP));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure(r);
        }
    }

    /**
     * Returns true after reporting failure when r is null, has h set, has no context, or when any
     * string is null or empty.
     */
    private static boolean hasEmptyArgs(j r, String... strings) {
        if (r == null
            || r.h
            || r.getContext() == null) {
            reportFailure(r); // will check on null
            return true;
        }

        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                reportFailure(r);
                return true;
            }
        }
        return false;
    }

    private static Pair<String, String> splitPair(String s) {
        final String[] parts = s.split(StringDecryptor.decrypt(""));

        // Only parts 0 and 1 are used, so extra parts are ignored; fewer than two parts throws
        // ArrayIndexOutOfBoundsException.
        return new Pair<>(parts[0], parts[1]);
    }

    private static void reportFailure(j r) {
        if (r != null) {
            r.c(StringDecryptor.decrypt(""));
        }
    }

    private static void sendCallback(j r, String fn, String n, String data) {
        if (r != null) {
            // Formats the callback name, the request's name and the Base64 data into one message
            // for r.c.
            r.c(String.format(StringDecryptor.decrypt(""), fn, n, data));
        }
    }
}
