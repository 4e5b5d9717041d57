/*
 * Builds ad-format descriptors: fromName turns a format string into an AdFormat whose typeId is
 * chosen by which of three recognised names it equals, and getDefault gives one with typeId -1. An
 * unrecognised string gives null.
 */
package com.my.target;

import com.beldetec.vpn.StringDecryptor;

public class AdFormat {
    public final int typeId;
    public final String name;

    /**
     * Used by getDefault, so a default format always carries typeId -1.
     */
    public AdFormat() {
        this.typeId = -1;
        this.name = StringDecryptor.decrypt("");
    }

    public AdFormat(String str, int i) {
        this.name = str;
        this.typeId = i;
    }

    public static AdFormat fromName(String format) {
        int typeId;
        // The hash only narrows the choice, and equals confirms it, because different strings can
        // share a hash code. A hash hit whose equals check fails still ends at -1. A null format
        // throws at hashCode.
        switch(format.hashCode()) {
            case 3387192:
                if (format.equals(StringDecryptor.decrypt(""))) {
                    typeId = 0;
                    break;
                }
                typeId = -1;
                break;
            case 729267099:
                if (format.equals(StringDecryptor.decrypt(""))) {
                    typeId = 1;
                    break;
                }
                typeId = -1;
                break;
            case 1430647483:
                if (format.equals(StringDecryptor.decrypt(""))) {
                    typeId = 2;
                    break;
                }
                typeId = -1;
                break;
            default:
                typeId = -1;
                break;
        }
        // Maps the matched index to the stored typeId: index 0 gives -1, index 1 gives 1, and
        // index 2 gives 0. So the first recognised name has the same typeId as the default but
        // keeps its own name, and any other string returns null.
        switch(typeId) {
            case 0:
                return new AdFormat(format, -1);
            case 1:
                return new AdFormat(format, 1);
            case 2:
                return new AdFormat(format, 0);
            default:
                return null;
        }
    }

    public static AdFormat getDefault() {
        return new AdFormat();
    }

    public int getTypeId() {
        return this.typeId;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
