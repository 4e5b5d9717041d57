/*
 * Holds one public array of six constant strings and contains no logic.
 */
package com.applovin.impl.a;

public class k
{
    public static final String[] a = {com.beldetec.vpn.StringDecryptor.decrypt(""),
            com.beldetec.vpn.StringDecryptor.decrypt(""),
            com.beldetec.vpn.StringDecryptor.decrypt(""),
            com.beldetec.vpn.StringDecryptor.decrypt(""),
            com.beldetec.vpn.StringDecryptor.decrypt(""),
            com.beldetec.vpn.StringDecryptor.decrypt("")
    };
}
