/*
 * Downloads a response body into a file, keeping a partial copy in file b so that a later attempt
 * can resume. The file is finished when b's length matches the expected total and b is renamed to
 * a. a(String, String) must run first to set both files. After that, either the callback form
 * a(listener) or the blocking form a() can be used. Both forms return at once if a already has
 * content, and they share the header helpers e, f and g and the cleanup d.
 */
package com.bytedance.sdk.component.e.b;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.http.b_2;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 下载请求
 * 支持本地缓存， 支持断点续传
 */

public class a_2 extends c_2 {

    /**
     * Finished download target; once it exists with a nonzero length, later requests return it
     * without any network call.
     */
    public File a;
    /**
     * Partial file in the same directory as a, named after a with a decrypted suffix. Its current
     * length is the resume offset, and it is renamed to a when complete.
     */
    public File b;

    public a_2(v client) {
        super(client);
    }

    /**
     * Prepares the directory and sets both files; both download methods fail or return null until
     * this has run. If dirPath names an existing plain file, that file is deleted so the directory
     * can be created in its place.
     */
    public void a(String dirPath, String fileName) {
        File path = new File(dirPath);
        if (path.isFile()) {
            path.delete();
        }
        if (!path.exists()) {
            path.mkdirs();
        }
        a = new File(dirPath, fileName);
        b = new File(dirPath, fileName + StringDecryptor.decrypt(""));
    }

    /**
     * Removes both the finished and the partial file. Errors are swallowed, so calling it when
     * either file is missing or undeletable is harmless.
     */
    private void d() {
        try {
            a.delete();
        } catch (Throwable w) {
        }
        try {
            b.delete();
        } catch (Throwable w) {
        }
    }

    // true when the response continues the already downloaded part
    private static boolean e(Map<String, String> headers) {
        // Three separate tests, any of which means append. Two compare single header values with
        // fixed strings. The third checks for a fixed prefix in one header, falling back to a
        // second header name when the first is empty or absent.
        boolean acceptRanges = TextUtils.equals(headers.get(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""));
        if (acceptRanges) {
            return true;
        }

        if (TextUtils.equals(headers.get(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""))) {
            return true;
        }

        String value = headers.get(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(value)) {
            value = headers.get(StringDecryptor.decrypt(""));
        }
        return value != null && value.startsWith(StringDecryptor.decrypt(""));
    }

    /**
     * Parses a length from whichever of two header names is present, checking the first name
     * before the second. It returns 0 when neither is present, when the value is empty, or when
     * Long.valueOf throws (for example "abc").
     */
    private static long f(Map<String, String> headers) {
        String value = null;
        if (headers.containsKey(StringDecryptor.decrypt(""))) {
            value = headers.get(StringDecryptor.decrypt(""));
        } else if (headers.containsKey(StringDecryptor.decrypt(""))) {
            value = headers.get(StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return value != null ? Long.valueOf(value) : 0;
        } catch (Throwable w) {
            return 0;
        }
    }

    /**
     * True when a header exactly equals a fixed value; the body stream is then wrapped in
     * GZIPInputStream before it is written.
     */
    private static boolean g(Map<String, String> headers) {
        return TextUtils.equals(headers.get(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""));
    }

    /**
     * Progress hook that forwards current and total to the callback and ignores a null callback.
     * Subclasses may override it.
     */
    protected void a(long current, long total, com.bytedance.sdk.component.e.a.a_2 callback) {
        if (callback != null) {
            callback.a(this, current, total);
        }
    }

    /**
     * Asynchronous download; every outcome reaches the listener as either a response object or an
     * IOException. With no files set, it fails immediately without building a request.
     */
    public void a(final com.bytedance.sdk.component.e.a.a_2 listener) {
        if (a == null || b == null) {
            if (listener != null) {
                listener.a(this, new IOException(StringDecryptor.decrypt("")));
            }
            return;
        }

        // Cache hit: an existing nonempty finished file is reported as a successful 200 result at
        // once. This shortcut requires a non-null listener.
        if (a.exists() && a.length() != 0 && listener != null) {
            long t = System.currentTimeMillis();
            b_2 response = new b_2(true, 200, StringDecryptor.decrypt(""), null, null, t, t);
            response.a(a);
            listener.a(this, response);
            return;
        }

        // File.length() returns 0 for a missing file, so a first attempt starts at offset 0. The
        // clamp guards against a negative value.
        long tempFileLength = b.length();
        if (tempFileLength < 0) {
            tempFileLength = 0;
        }

        final long offset = tempFileLength;
        y.a_2 requestBuilder = new y.a_2();
        requestBuilder.a((Object) b());
        // The current partial length is built into the value passed to the inherited b, so the
        // request carries the resume position.
        b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + offset + StringDecryptor.decrypt(""));
        // The request cannot be built without the inherited field f; an empty value and a rejected
        // value both end the call with an IOException.
        if (TextUtils.isEmpty(f)) {
            listener.a(this, new IOException(StringDecryptor.decrypt("")));
            return;
        }
        try {
            requestBuilder.a(f);
        } catch (IllegalArgumentException e) {
            listener.a(this, new IOException(StringDecryptor.decrypt("")));
            return;
        }
        a(requestBuilder);
        y request = requestBuilder.a().b();
        e call = c.a(request);
        // The network call runs on the client's thread, so both branches below talk to the
        // listener from there, not from the caller's thread.
        call.a(new f() {
            @Override
            public void a(e call, IOException ex) {
                if (listener != null) {
                    listener.a(a_2.this, ex);
                }
                // A transport failure deletes both files, so the next attempt starts again from
                // zero instead of resuming.
                a_2.this.d();
            }

            @Override
            public void a(e call, aa response) throws IOException {
                if (listener == null) {
                    return;
                }
                // Header names and values are copied into a plain map so the static helpers can
                // read them. If a name repeats, the later value overwrites the earlier one.
                Map<String, String> headers = new HashMap<String, String>();
                if (response != null) {
                    r header = response.g();
                    if (header != null) {
                        for (int i = 0; i < header.a(); ++i) {
                            headers.put(header.a(i), header.b(i));
                        }
                    }
                    b_2 resultNetResponse = new b_2(response.d(), response.c(), response.e(), headers, null, response.l(), response.m());
                    if (response.d()) {
                        // A nonpositive value here falls back to a length parsed from the headers;
                        // a value of 0 means the size is unknown.
                        long length = response.h().b();
                        if (length <= 0) {
                            length = a_2.f(headers);
                        }

                        boolean append = a_2.e(headers);
                        long readTotal = 0;
                        if (append) {
                            // When appending, the body holds only the rest of the file, so the
                            // expected total is offset plus body length. For example, an offset of
                            // 1000 and a body of 500 give a total of 1500. The expected range text
                            // is then built from 1000 and 1499.
                            length = length + offset;
                            String contentRange = headers.get(StringDecryptor.decrypt(""));
                            if (!TextUtils.isEmpty(contentRange)) {
                                String expectContentRange = StringDecryptor.decrypt("") + offset + StringDecryptor.decrypt("") + (length - 1);
                                // If the server's range text does not contain the expected range,
                                // the partial data cannot be trusted: both files are removed and
                                // the download fails.
                                if (TextUtils.indexOf(contentRange, expectContentRange) == -1) {
                                    a_2.this.d();
                                    listener.a(a_2.this, new IOException(StringDecryptor.decrypt("") + expectContentRange + StringDecryptor.decrypt("") + contentRange + StringDecryptor.decrypt("") + a_2.this.b + StringDecryptor.decrypt("")));
                                    return;
                                }
                            }
                        }

                        // The partial file is already the full expected size, so it is promoted to
                        // the finished file without reading the body.
                        if (length > 0 && a_2.this.b.exists() && a_2.this.b.length() == length) {
                            if (a_2.this.b.renameTo(a_2.this.a)) {
                                a_2.this.a(length, length, listener);
                                resultNetResponse.a(a_2.this.a);
                                listener.a(a_2.this, resultNetResponse);
                            } else {
                                listener.a(a_2.this, new IOException(StringDecryptor.decrypt("")));
                            }
                            return;
                        }

                        RandomAccessFile accessFile = null;
                        long accessFileCursor = 0;
                        try {
                            // When appending, writing starts at offset; otherwise the partial file
                            // is truncated so a fresh body overwrites the old content. Failures
                            // while opening are ignored here.
                            accessFile = new RandomAccessFile(a_2.this.b, StringDecryptor.decrypt(""));
                            if (append) {
                                accessFile.seek(offset);
                                accessFileCursor = offset;
                            } else {
                                accessFile.setLength(0);
                            }
                        } catch (Throwable e) {
                        }

                        InputStream inputStream = null;
                        try {
                            inputStream = response.h().c();
                            if (a_2.g(headers) && !(inputStream instanceof GZIPInputStream)) {
                                inputStream = new GZIPInputStream(inputStream);
                            }
                            // Each read asks only for the room left in the 16 KB buffer. The
                            // buffer therefore fills exactly when readTotal is a multiple of
                            // 16384, so that test acts as a "buffer full" check.
                            int size = 1024 * 16;
                            byte[] buffer = new byte[size];
                            int bufferOffset = 0;
                            int len = 0;
                            while ((len = inputStream.read(buffer, bufferOffset, size - bufferOffset)) != -1) {
                                bufferOffset += len;
                                readTotal += len;
                                // A flush also happens when the bytes read equal the expected body
                                // size. For example, with a 20000-byte body, flushes occur at
                                // 16384 and at 20000.
                                boolean needWrite = (readTotal % size == 0 || readTotal == length - offset);
                                if (needWrite) {
                                    accessFile.seek(accessFileCursor);
                                    accessFile.write(buffer, 0, bufferOffset);
                                    accessFileCursor += bufferOffset;
                                    bufferOffset = 0;
                                }
                                // Progress counts the resumed bytes too, so with offset 1000 the
                                // first 100 bytes read are reported as 1100 of the total.
                                a_2.this.a(offset + readTotal, length, listener);
                            }
                            // write whatever is still buffered
                            if (bufferOffset > 0) {
                                accessFile.seek(accessFileCursor);
                                accessFile.write(buffer, 0, bufferOffset);
                            }
                            if (!append) {
                                // For a fresh download the total is taken from what was written,
                                // so the check below then only needs a nonempty file.
                                length = a_2.this.b.length();
                            }

                            if (length > 0 && a_2.this.b.exists() && a_2.this.b.length() == length) {
                                if (a_2.this.b.renameTo(a_2.this.a)) {
                                    a_2.this.a(length, length, listener);
                                    resultNetResponse.a(a_2.this.a);
                                    listener.a(a_2.this, resultNetResponse);
                                } else {
                                    listener.a(a_2.this, new IOException(StringDecryptor.decrypt("")));
                                }
                            } else {
                                // A length mismatch keeps the partial file for a later resume; the
                                // message ends with the result of the size comparison.
                                listener.a(a_2.this, new IOException(StringDecryptor.decrypt("") + (a_2.this.b.length() == length)));
                            }
                        } catch (Throwable e) {
                            try {
                                com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                                e.printStackTrace();
                                listener.a(a_2.this, new IOException(e.getMessage()));
                                // Only a fresh download deletes its files on error. An appended
                                // download keeps its partial bytes so the next attempt can resume
                                // from them.
                                if (!append) {
                                    a_2.this.d();
                                }
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable th) {
                                        com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                                    }
                                }
                                try {
                                    accessFile.close();
                                } catch (Throwable th) {
                                    com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                                }
                            }
                            return;
                        }
                        // On the normal path the streams are closed here, after the listener has
                        // been notified.
                        try {
                            inputStream.close();
                        } catch (Throwable th) {
                            com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                        }
                        try {
                            accessFile.close();
                        } catch (Throwable th) {
                            com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                        }
                    } else {
                        // A non-success response is passed to the listener unchanged, and the
                        // partial file is left as it is.
                        listener.a(a_2.this, resultNetResponse);
                    }
                }
            }

        });
    }

    /**
     * Blocking form of the same download, run on the calling thread. It returns the response with
     * the finished file attached, and null on every failure path.
     */
    public b_2 a() {
        if (a == null || b == null) {
            return null;
        }

        if (a.exists() && a.length() != 0) {
            long t = System.currentTimeMillis();
            b_2 response = new b_2(true, 200, StringDecryptor.decrypt(""), null, null, t, t);
            response.a(a);
            return response;
        }

        long tempFileLength = b.length();
        if (tempFileLength < 0) {
            tempFileLength = 0;
        }

        y.a_2 requestBuilder = new y.a_2();
        requestBuilder.a((Object) b());
        // Same resume setup as the callback form, but failures are logged and return null instead
        // of reaching a listener.
        b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + tempFileLength + StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(f)) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return null;
        }
        try {
            requestBuilder.a(f);
        } catch (IllegalArgumentException e) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return null;
        }
        a(requestBuilder);
        y request = requestBuilder.a().b();
        try {
            // A missing response or a non-success response returns null and leaves both files in
            // place.
            aa response = c.a(request).a();
            if (response == null || !response.d()) {
                return null;
            }
            Map<String, String>  headers = new HashMap<String, String>();
            r header = response.g();
            if (header != null) {
                for (int i = 0; i < header.a(); ++i) {
                    headers.put(header.a(i), header.b(i));
                }
            }
            b_2 resultNetResponse = new b_2(response.d(), response.c(), response.e(), headers, null, response.l(), response.m());
            long length = response.h().b();
            if (length <= 0) {
                length = f(headers);
            }
            // The offset is read again from the partial file here, while the flush test and seek
            // below use tempFileLength. The two match unless the file changed during the request.
            long offset = b.length();
            boolean append = e(headers);
            long readTotal = 0;
            if (append) {
                length = length + offset;
                String contentRange = headers.get(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(contentRange)) {
                    String expectContentRange = StringDecryptor.decrypt("") + offset + StringDecryptor.decrypt("") + (length - 1);
                    if (TextUtils.indexOf(contentRange, expectContentRange) == -1) {
                        // A range mismatch is logged, both files are removed, and null is
                        // returned, so the next call starts from zero.
                        com.bytedance.sdk.component.e.d.d.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + expectContentRange + StringDecryptor.decrypt("") + contentRange + StringDecryptor.decrypt("") + b + StringDecryptor.decrypt(""));
                        d();
                        return null;
                    }
                }
            }


            if (length > 0 && b.exists() && b.length() == length) {
                if (b.renameTo(a)) {
                    resultNetResponse.a(a);
                    return resultNetResponse;
                } else {
                    com.bytedance.sdk.component.e.d.d.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return null;
                }
            }

            RandomAccessFile accessFile = null;
            long accessFileCursor = 0;
            try {
                accessFile = new RandomAccessFile(b, StringDecryptor.decrypt(""));
                if (append) {
                    accessFile.seek(tempFileLength);
                    accessFileCursor = tempFileLength;
                } else {
                    accessFile.setLength(0);
                }
            } catch (Throwable e) {
            }

            InputStream inputStream = null;
            // Set only after a successful rename; it alone decides between the response and null
            // at the end.
            boolean renamed = false;
            try {
                inputStream = response.h().c();
                if (g(headers) && !(inputStream instanceof GZIPInputStream)) {
                    inputStream = new GZIPInputStream(inputStream);
                }
                int size = 1024 * 16;
                byte[] buffer = new byte[size];
                int bufferOffset = 0;
                int len = 0;
                while ((len = inputStream.read(buffer, bufferOffset, size - bufferOffset)) != -1) {
                    bufferOffset += len;
                    readTotal += len;
                    boolean needWrite = (readTotal % size == 0 || readTotal == length - tempFileLength);
                    if (needWrite) {
                        accessFile.seek(accessFileCursor);
                        accessFile.write(buffer, 0, bufferOffset);
                        accessFileCursor += bufferOffset;
                        bufferOffset = 0;
                    }
                }
                // After the loop ends, any bytes left in the buffer are written at the cursor
                // position.
                if (len != 0) {
                    accessFile.seek(accessFileCursor);
                    accessFile.write(buffer, 0, bufferOffset);
                }

                if (!append) {
                    length = b.length();
                }

                if (length > 0 && b.exists() && b.length() == length) {
                    if (b.renameTo(a)) {
                        resultNetResponse.a(a);
                        renamed = true;
                    }
                } else {
                    // A size mismatch leaves the partial file for resuming and only logs the
                    // comparison, so the method returns null.
                    com.bytedance.sdk.component.e.d.d.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + (b.length() == length));
                }
            } catch (Throwable e) {
                try {
                    com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                    e.printStackTrace();
                    if (!append) {
                        d();
                    }
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th) {
                            com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                        }
                    }
                    try {
                        accessFile.close();
                    } catch (Throwable th) {
                        com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
                    }
                }
                // Streams are closed in the finally block above; a fresh download has already had
                // its files deleted.
                return null;
            }
            try {
                inputStream.close();
            } catch (Throwable th) {
                com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
            }
            try {
                accessFile.close();
            } catch (Throwable th) {
                com.bytedance.sdk.component.e.d.d.a(StringDecryptor.decrypt(""));
            }
            return renamed ? resultNetResponse : null;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from executing the call, or from code outside the inner handlers,
            // deletes both files before returning null.
            d();
        }
        return null;
    }

}
