/*
 * Rewrites tracking URLs by replacing placeholder substrings with runtime values. Both public a
 * methods walk the input list in order and return a new list of the same length. The
 * three-argument form adds ad-model values, the AdConfig2 config string, a fixed replacement and
 * the URL-encoded r.b() on top of the time and device-id replacements done by the two-argument
 * form. When add is true, the private a(String) then fills in a random number and a timestamp. A
 * null list gives an empty list, while a null element throws on contains.
 */
package com.bytedance.sdk.openadsdk.k;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;
import ads.config.AdConfig2;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 *  提供跟踪链接的宏替换功能
 */
public class e {


    public static List<String> a(List<String> url, boolean add) {
        // The device id is fetched once per call and reused for every URL.
        String deviceId = j_2.a(o.a());
        List<String> newTrackUrls = new ArrayList<>();

        if (url == null) {
            return newTrackUrls;
        }

        for (String event : url) {

            // Both time placeholders get the same millisecond value, which is read once per URL.
            if (event.contains(StringDecryptor.decrypt("")) || event.contains(StringDecryptor.decrypt("")) ) {
                long currentTimeMillis = System.currentTimeMillis();
                event = event.replace(StringDecryptor.decrypt(""), String.valueOf(currentTimeMillis));
                event = event.replace(StringDecryptor.decrypt(""), String.valueOf(currentTimeMillis));
            }

            if ((event.contains(StringDecryptor.decrypt("")) || event.contains(StringDecryptor.decrypt("")))) {
                // When the device id is empty, its placeholders are left in the URL unchanged.
                if (!TextUtils.isEmpty(deviceId)){
                    event = event.replace(StringDecryptor.decrypt(""), deviceId);
                    event = event.replace(StringDecryptor.decrypt(""), deviceId);
                }
            }

            if (add){
                event = a(event);
            }

            newTrackUrls.add(event);
        }

        return newTrackUrls;
    }

    private static String a(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // A new SecureRandom is made for each URL; nextLong can be negative, so the
                // inserted value may start with a minus sign.
                SecureRandom random = new SecureRandom();
                url = url.replace(StringDecryptor.decrypt(""), String.valueOf(random.nextLong()));
                url = url.replace(StringDecryptor.decrypt(""), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }


    public static List<String> a(List<String> url, boolean add, l adModel) {
        String deviceId = j_2.a(o.a());
        List<String> newTrackUrls = new ArrayList<>();

        if (url == null) {
            return newTrackUrls;
        }

        for (String event : url) {

            if (event.contains(StringDecryptor.decrypt("")) || event.contains(StringDecryptor.decrypt("")) ) {
                long currentTimeMillis = System.currentTimeMillis();
                event = event.replace(StringDecryptor.decrypt(""), String.valueOf(currentTimeMillis));
                event = event.replace(StringDecryptor.decrypt(""), String.valueOf(currentTimeMillis));
            }

            if ((event.contains(StringDecryptor.decrypt("")) || event.contains(StringDecryptor.decrypt("")))) {
                if (!TextUtils.isEmpty(deviceId)){
                    event = event.replace(StringDecryptor.decrypt(""), deviceId);
                    event = event.replace(StringDecryptor.decrypt(""), deviceId);
                }
            }

            // Skipped when the model or its V() value is missing, which leaves the placeholder in
            // place.
            if (event.contains(StringDecryptor.decrypt("")) && adModel != null) {
                if (!TextUtils.isEmpty(adModel.V())){
                    event = event.replace(StringDecryptor.decrypt(""), adModel.V());
                }
            }

            if (event.contains(StringDecryptor.decrypt("")) && adModel != null) {
                // The value from Z() is mapped through a(int), so 15 is inserted as 5 and any
                // unlisted value as -1.
                event = event.replace(StringDecryptor.decrypt(""), String.valueOf(a(adModel.Z())));
            }

            if (event.contains(StringDecryptor.decrypt(""))) {
                String config = AdConfig2.getInstance().getConfig();
                // Replaced with the AdConfig2 config string without checking it for empty.
                event = event.replace(StringDecryptor.decrypt(""), config);
            }

            if (event.contains(StringDecryptor.decrypt(""))) {
                String replacement = StringDecryptor.decrypt("");
                event = event.replace(StringDecryptor.decrypt(""), replacement);
            }

            if (event.contains(StringDecryptor.decrypt(""))) {
                // r.b() is URL-encoded with the platform's default charset before it is inserted.
                event = event.replace(StringDecryptor.decrypt(""), URLEncoder.encode(r
                        .b()));
            }

            if (add){
                event = a(event);
            }

            newTrackUrls.add(event);
        }

        return newTrackUrls;
    }

    /**
     * Maps 2, 3 and 4 to themselves, 5 and 15 to 5, and every other value to -1; for example, 15
     * gives 5 and 7 gives -1.
     */
    private static int a(int t){
        switch (t) {
            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;

            case 5:
            case 15:
                return 5;
        }
        return -1;
    }
}
