/*
 * Lazily builds one SimpleDateFormat with the default locale, and every call after the first
 * returns that same shared instance.
 */
package com.ralnevan.insight.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.beldetec.vpn.StringDecryptor;

public class DateFormats {

    private static DateFormat dateFormat;

    public static DateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());
        }
        return dateFormat;
    }
}
