/*
 * Holds a default name constant and an emptiness check for null or zero-length strings.
 */
package app.network;

import com.beldetec.vpn.StringDecryptor;

public class StringUtils2 {

    public static final String defaultName = StringDecryptor.decrypt("bkFl");

    public static boolean isEmpty(String string) {
        return string == null || string.equals("");
    }
}
