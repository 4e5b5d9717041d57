package com.my.tracker.obfuscated;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public final class r extends s<String> {

    final s.a_2 a;
    final boolean b;

    r(s.a_2 body, boolean gzip) {
        this.a = body;
        this.b = gzip;
    }

    @Override
    public s.b_2<String> a(String url) {
        s.b_2<String> result = s.b_2.c();
        HttpURLConnection connection = null;
        try {
            s0.a(StringDecryptor.decrypt("") + url);
            URL url2 = new URL(url);
            connection = (HttpURLConnection) url2.openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(StringDecryptor.decrypt(""));
            connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            connection.setRequestProperty(StringDecryptor.decrypt(""), a.a());
            connection.setUseCaches(false);
            connection.setDoOutput(true);

            OutputStream outputStream = null;
            try {
                if (b) {
                    connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    outputStream = new GZIPOutputStream(new BufferedOutputStream(connection.getOutputStream()));
                } else {
                    outputStream = new BufferedOutputStream(connection.getOutputStream());
                }

                s0.a(StringDecryptor.decrypt(""));
                a.a(outputStream);

                if (b) {
                    ((GZIPOutputStream) outputStream).finish();
                }
            } finally {
                if (outputStream != null) outputStream.close();
            }

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                s0.a(StringDecryptor.decrypt(""));
                result.a = true;
            } else {
                s0.a(StringDecryptor.decrypt("") + responseCode);
                result.a = false;
            }

            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = null;
                try {
                    s0.a(StringDecryptor.decrypt(""));
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    if (builder.length() > 0) {
                        result.b = builder.toString();
                    } else {
                        s0.a(StringDecryptor.decrypt(""));
                    }
                } finally {
                    if (reader != null) reader.close();
                }
            }
        } catch (Throwable throwable) {
            s0.a(StringDecryptor.decrypt(""), throwable);
            result.a = false;
            result.c = StringDecryptor.decrypt("");
        } finally {
            if (connection != null) connection.disconnect();
        }
        return result;
    }
}
