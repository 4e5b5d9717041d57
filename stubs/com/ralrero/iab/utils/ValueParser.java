// Stand-in for the VAST library's value parser (not served): a size attribute as a float; a bad value throws.
package com.ralrero.iab.utils;

public final class ValueParser {
    public static Float h(String value) {
        return Float.valueOf(value.trim());
    }
}
