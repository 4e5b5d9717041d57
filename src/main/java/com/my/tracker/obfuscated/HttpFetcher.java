package com.my.tracker.obfuscated;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher extends UploadClient<String> {
    HttpFetcher() {}

    @Override
    public UploadResult<String> send(final String url) {
        final UploadResult<String> result = UploadResult.create();
        HttpURLConnection urlConnection = null;

        try {
            DbLogger.debug(StringDecryptor.decrypt("") + url);

            urlConnection = (HttpURLConnection) new URL(url).openConnection();

            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""));

            final int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                DbLogger.debug(StringDecryptor.decrypt(""));
                result.success = true;

                BufferedReader streamReader = null;

                try {
                    DbLogger.debug(StringDecryptor.decrypt(""));

                    streamReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    final StringBuilder responseStrBuilder = new StringBuilder();

                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null) {
                        responseStrBuilder.append(inputStr);
                    }

                    if (responseStrBuilder.length() > 0) {
                        result.value = responseStrBuilder.toString();
                    } else {
                        DbLogger.debug(StringDecryptor.decrypt(""));
                    }
                } finally {
                    if (streamReader != null) {
                        streamReader.close();
                    }
                }
            } else {
                DbLogger.debug(StringDecryptor.decrypt("") + responseCode);
                result.success = false;
            }
        } catch (final Exception e) {
            DbLogger.debug(StringDecryptor.decrypt(""), e);
            result.success = false;
            result.errorMessage = StringDecryptor.decrypt("");
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }
}
