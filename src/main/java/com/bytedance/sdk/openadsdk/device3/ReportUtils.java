/*
 * Reads a text file and tags URLs with query parameters. appendTrackingParam adds the uuid from
 * h_2.d().u() under the name from getParamName, plus one fixed pair. It does this only when
 * isEnabled holds and the uuid is non-empty; on any failure the URL is returned unchanged.
 * getParamName decodes its Base64 name once and caches it.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ReportUtils {
    /**
     * Concurrent first calls may each decode and assign this field; they store the same string.
     */
    private static String paramName;

    public static String readFileText(String fileName) {
        StringBuilder fileText = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader br = null;
        try {
            String filePath = StringDecryptor.decrypt("");
            File licFile = new File(StringDecryptor.decrypt("") + filePath + StringDecryptor.decrypt("") + fileName);
            // Null means the file is missing; a read error instead returns the text appended so
            // far.
            if (!licFile.exists()) return null;
            fileReader = new FileReader(licFile);
            br = new BufferedReader(fileReader);
            String str;
            // readLine strips line terminators, so "a\nb" comes back as "ab".
            while ((str = br.readLine()) != null)
                fileText.append(str);
            return fileText.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return fileText.toString();
    }

    public static String appendTrackingParam(String url) {
        try {
            if (!isEnabled()) {
                return url;
            }
            final String uuid = h_2.d().u();
            if (TextUtils.isEmpty(uuid)) {
                return url;
            }

            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + uuid);
            // url is reassigned only after the whole build succeeds, so a failure returns the
            // original value.
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter(getParamName(), uuid)
                    .appendQueryParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    .toString();
        } catch (Throwable e) {
        }
        return url;
    }

    public static String getParamName() {
        if (TextUtils.isEmpty(paramName)) {
            // An empty decoded name is never cached, so it is decoded again on each call.
            final byte[] dataDf = Base64.decode(StringDecryptor.decrypt(""), Base64.DEFAULT);
            paramName = new String(dataDf);
        }
        return paramName;
    }

    public static boolean isEnabled() {
        // The h_2 checks run only when l.c() is true; both s() and t() must hold.
        if (!l.c()) {
            return false;
        }
        return h_2.d().s() && h_2.d().t();
    }

}
