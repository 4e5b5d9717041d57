/*
 * Pairs an integer code with a message that is never null, since a null message becomes empty.
 * toString joins decrypted labels, the code and the message.
 */
package com.ironsource.sdk.g;

import com.beldetec.vpn.StringDecryptor;

public final class e {

    public int b;
    public String a;

    public e(int code, String message) {
        this.b = code;
        if (message == null) {
            message = "";
        }

        this.a = message;
    }

    @Override
    public final String toString() {
        String sb = StringDecryptor.decrypt("") + this.b + StringDecryptor.decrypt("") + this.a;
        return sb;
    }

}
