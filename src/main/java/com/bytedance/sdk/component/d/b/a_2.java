/*
 * Downloads a URL's whole body with HttpURLConnection and returns it as a d<byte[]> holding code,
 * body, message and optional headers. a only delegates to b. b connects with 5-second connect and
 * read timeouts and reads 1 KB chunks into memory. On success it sets code 200 and copies headers
 * when request.b() is true. Malformed URLs and I/O errors leave code 0, a null body and the
 * exception's message, while any other throwable closes both streams and is rethrown.
 */
package com.bytedance.sdk.component.d.b;

import android.util.Log;

import com.bytedance.sdk.component.d.d_2;
import com.bytedance.sdk.component.d.f;
import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 implements d_2 {
    @Override // com.bytedance.sdk.component.d.d_2
    public f a(com.bytedance.sdk.component.d.e request) {
        return b(request);
    }

    public d<byte[]> b(com.bytedance.sdk.component.d.e request) {
        Map<String, String> headers = null;
        InputStream inputStream = null;
        ByteArrayOutputStream stream = null;
        byte[] body = null;
        // Default message, replaced only by an exception message.
        String message = StringDecryptor.decrypt("");
        int code = 0;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.a()).openConnection();
            conn.setRequestMethod(StringDecryptor.decrypt(""));
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            inputStream = conn.getInputStream();
            byte[] tmpBf = new byte[1024];
            stream = new ByteArrayOutputStream();
            while (true) {
                int read = inputStream.read(tmpBf);
                if (read == -1) {
                    break;
                }
                stream.write(tmpBf, 0, read);
            }
            // Getting here means getInputStream did not throw, which HttpURLConnection does for
            // error statuses such as 404; the real status code is never read.
            code = 200;
            body = stream.toByteArray();
            if (request.b()) {
                headers = a(conn);
            }
        } catch (MalformedURLException e) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            message = e.getMessage();
        } catch (IOException e) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
            message = e.getMessage();
        } catch (Throwable th) {
            // Closes both streams before rethrowing, since the closing calls after the try are
            // skipped on this path.
            com.bytedance.sdk.component.d.c.c.b_2.a(inputStream);
            com.bytedance.sdk.component.d.c.c.b_2.a(stream);
            throw th;
        }
        com.bytedance.sdk.component.d.c.c.b_2.a(inputStream);
        com.bytedance.sdk.component.d.c.c.b_2.a(stream);
        return new d<>(code, body, message, headers);
    }

    // Keeps the first value of each response header
    private Map<String, String> a(HttpURLConnection connection) {
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        // HttpURLConnection's header map can include a null key for the status line, which HashMap
        // accepts.
        for (String key : headerFields.keySet()) {
            List<String> list = headerFields.get(key);
            // Headers with no values are left out.
            if (list != null && list.size() > 0) {
                hashMap.put(key, list.get(0));
            }
        }
        return hashMap;
    }
}
