/*
 * Builds a JSON description of a native banner's visible fields and sends it as a statistic. The b
 * overloads read the fields from a NativeBanner or NativePromoBanner inside a lambda passed to
 * f0.b. Inside that lambda, the field-taking a method builds the JSON text, and a(String, Context)
 * encodes it with i8.b and hands it to the sender from g3.d(). Optional fields go in only when
 * non-empty or positive, so absent data leaves its key out instead of writing an empty value.
 */
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;

import org.json.JSONException;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

/**
 * Collects native banner fields into a JSON string and passes it on.
 */
public final class p8 {

    /**
     * The i5.c().b(context) value, id and navigationType are put on every call; a JSONException
     * from any put makes the whole result null.
     */
    public static String a(String id, String navigationType, String title, String ctaText, String domain,
                           String ageRestrictions, String disclaimer, String description, float rating, int votes,
                           boolean hasVideo, Context context) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), i5.c().b(context));
            json.put(StringDecryptor.decrypt(""), id);
            json.put(StringDecryptor.decrypt(""), navigationType);
            if (a(title)) json.put(StringDecryptor.decrypt(""), title);
            if (a(ctaText)) json.put(StringDecryptor.decrypt(""), ctaText);
            if (a(domain)) json.put(StringDecryptor.decrypt(""), domain);
            if (a(ageRestrictions)) json.put(StringDecryptor.decrypt(""), ageRestrictions);
            if (a(disclaimer)) json.put(StringDecryptor.decrypt(""), disclaimer);
            // Zero or negative rating and votes count as absent; both are stored as text, so a
            // rating of 4.5 becomes "4.5".
            if (rating > 0) json.put(StringDecryptor.decrypt(""), String.valueOf(rating));
            if (votes > 0) json.put(StringDecryptor.decrypt(""), String.valueOf(votes));
            if (a(description)) json.put(StringDecryptor.decrypt(""), description);
            // The key gets a fixed value rather than the boolean, and false leaves the key out
            // entirely.
            if (hasVideo) json.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static void a(String stat, Context context) {
        // A null result from the builder stops here, so a JSON failure sends nothing.
        if (stat == null) return;
        h3 sender = g3.d();
        String value = i8.b(stat);
        sender.b(StringDecryptor.decrypt(""), value, context);
    }

    public static boolean a(String value) {
        // Whitespace-only text still counts as present, since only null and length zero are
        // rejected.
        return value != null && value.length() > 0;
    }

    // collects the fields of a native banner
    public static void b(String id, NativeBanner nb, Context context) {
        // Plain native banners always report false for video; the promo overload passes the
        // banner's own hasVideo.
        f0.b(() ->
                a(a(id, nb.getNavigationType(), nb.getTitle(), nb.getCtaText(),
                        nb.getDomain(), nb.getAgeRestrictions(), nb.getDisclaimer(), nb.getDescription(),
                        nb.getRating(), nb.getVotes(), false, context), context)
        );
    }

    // collects the fields of a native promo banner
    public static void b(String id, NativePromoBanner banner, Context context) {
        f0.b(() ->
                a(a(id, banner.getNavigationType(), banner.getTitle(), banner.getCtaText(),
                        banner.getDomain(), banner.getAgeRestrictions(), banner.getDisclaimer(), banner.getDescription(),
                        banner.getRating(), banner.getVotes(), banner.hasVideo(), context), context)
        );
    }
}
