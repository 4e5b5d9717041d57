/*
 * Hashes strings into uppercase hexadecimal text using one MessageDigest created in the static
 * initialiser from a decrypted algorithm name. hash encodes the string with a decrypted charset
 * name, then digests it under the class lock, because a shared MessageDigest instance is not
 * thread-safe. It then passes the bytes to toHex.
 */
package app.util.helper;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
	private static final MessageDigest digester;
	private static final char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	private DigestUtil() {
	}

	static {
		digester = createDigester();
	}

	public static String hash(String str) {
		MessageDigest digester = DigestUtil.digester;
		// Returns an empty string when the algorithm was unavailable at class load or the input is
		// null or empty.
		if (digester != null && !TextUtils.isEmpty(str)) {
			byte[] bytes = str.getBytes(Charset.forName(StringDecryptor.decrypt("")));

			byte[] result;
			synchronized(DigestUtil.class) {
				result = digester.digest(bytes);
			}

			return toHex(result);
		} else {
			return "";
		}
	}

	public static String toHex(byte[] bytes) {
		if (bytes != null && bytes.length != 0) {
			// Each byte yields two characters, high nibble first: 0xA0 gives "A0", and byte -1
			// masks to 255 and gives "FF". Null or empty input returns null.
			char[] chars = new char[bytes.length << 1];
			int index = 0;
			byte[] source = bytes;
			int length = bytes.length;

			for(int i = 0; i < length; ++i) {
				byte b = source[i];
				int value = b & 255;
				chars[index++] = hexChars[value >>> 4];
				chars[index++] = hexChars[value & 15];
			}

			return new String(chars);
		} else {
			return null;
		}
	}

	private static MessageDigest createDigester() {
		try {
			return MessageDigest.getInstance(StringDecryptor.decrypt(""));
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
