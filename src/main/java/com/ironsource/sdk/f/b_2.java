/*
 * Holds two shared constants, each a decrypted string typed as Object.
 */
package com.ironsource.sdk.f;

import com.beldetec.vpn.StringDecryptor;

public final class b_2 {

    public static final Object a = StringDecryptor.decrypt("");
    public static final Object b = StringDecryptor.decrypt("");

}
