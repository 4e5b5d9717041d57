// Stand-in for AppLovin SDK internal CollectionUtils (not served): splits and joins comma lists.
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionUtils {
    public static List<String> explode(String str) {
        return explode(str, ",\\s*");
    }

    public static List<String> explode(String str, String separatorRegex) {
        if (TextUtils.isEmpty(str)) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(str.split(separatorRegex)));
    }

    public static String implode(List<String> list, int maxCount) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        int count = Math.min(maxCount, list.size());
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(',');
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static List<String> removeTrimmedEmptyStrings(List<String> list) {
        List<String> result = new ArrayList<>();
        if (list == null) return result;
        for (String s : list) {
            if (s != null && !s.trim().isEmpty()) result.add(s);
        }
        return result;
    }
}
