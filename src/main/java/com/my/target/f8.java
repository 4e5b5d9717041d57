/*
 * Static helpers that join strings with a fixed separator, test array membership and sort an int
 * array.
 */
package com.my.target;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.Arrays;
import java.util.List;

public class f8 {
    public static String a(List<String> parts) {
        return TextUtils.join(StringDecryptor.decrypt("bA=="), parts);
    }

    public static String a(String[] parts) {
        // A null array returns "" instead of being passed to TextUtils.join.
        if (parts == null) {
            return "";
        }
        return TextUtils.join(StringDecryptor.decrypt("bA=="), parts);
    }

    /**
     * target must be non-null because equals is called on it; null entries in arr simply don't
     * match.
     */
    public static boolean a(String[] arr, String target) {
        for (String s : arr) {
            if (target.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts in place and returns the same array, so an array passed directly is changed for the
     * caller too.
     */
    public static int[] a(int... list) {
        Arrays.sort(list);
        return list;
    }
}
