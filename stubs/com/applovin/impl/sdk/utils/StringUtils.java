// Stand-in for AppLovin SDK internal StringUtils (not served): string checks, parsing, URI encoding and styled list text.
package com.applovin.impl.sdk.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.applovin.impl.sdk.n;

import java.net.URLEncoder;

public class StringUtils {
    public static boolean isValidString(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) return false;
        int start = str.charAt(0) == '-' ? 1 : 0;
        if (start == str.length()) return false;
        for (int i = start; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) return false;
        }
        return true;
    }

    public static int parseInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(String str, int defaultValue) {
        if (!isNumeric(str)) return defaultValue;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String encodeUriString(String str, n sdk) {
        if (str == null) return "";
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Throwable th) {
            return "";
        }
    }

    public static SpannedString createSpannedString(String text, int color, int textSizeSp, int typefaceStyle) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
        spannable.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, spannable.length(), 0);
        spannable.setSpan(new StyleSpan(typefaceStyle), 0, spannable.length(), 0);
        return new SpannedString(spannable);
    }

    public static SpannedString createListItemDetailSpannedString(String text, int color) {
        return createSpannedString(text, color, 16, Typeface.NORMAL);
    }

    public static SpannedString createListItemDetailSubSpannedString(String text, int color) {
        return createSpannedString(text, color, 12, Typeface.NORMAL);
    }
}
