// Stand-in for the MRAID library's name codec (not served): decodes nothing, hands its input back as it is.
package com.ralrero.iab.utils;

public final class g {
    public String b(String name) {
        return name;
    }
}
