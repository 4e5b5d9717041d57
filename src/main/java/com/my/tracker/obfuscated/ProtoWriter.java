/*
 * Encodes values in the protocol buffers wire format onto an OutputStream. Each field writer emits
 * a tag, which is the field number shifted left by 3 and ORed with the wire type: 0 for varints, 1
 * for 64-bit, 2 for length-delimited, 5 for 32-bit. The value follows the tag, and every writer
 * returns the number of bytes it wrote, so callers can add up message sizes. A null string, byte
 * array or stream writes nothing and returns 0, so optional fields can be passed straight in.
 */
package com.my.tracker.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class ProtoWriter {
    public static final Charset CHARSET = Charset.forName(com.beldetec.vpn.StringDecryptor.decrypt(""));

    public static int writeDoubleField(int field, double value, @NonNull OutputStream out) throws IOException {
        int encodedLen = writeTag(field, 1, out);
        return encodedLen + writeDoubleValue(value, out);
    }

    public static int writeFloatField(int field, float value, @NonNull OutputStream out) throws IOException {
        int encodedLen = writeTag(field, 5, out);
        return encodedLen + writeFloatValue(value, out);
    }

    static int writeTag(int fieldNumber, int wireType, @NonNull OutputStream out) throws IOException {
        // Example: field 3 with wire type 2 gives (3 << 3) | 2 = 26, written as the single byte
        // 0x1A.
        int tag = (fieldNumber << 3) | wireType;
        return writeVarint(tag, out);
    }

    public static int writeLongField(int field, long value, @NonNull OutputStream out) throws IOException {
        int encodedLen = writeTag(field, 0, out);
        return encodedLen + writeVarintLong(value, out);
    }

    public static int writeStreamField(int field, @Nullable ByteArrayOutputStream stream, @NonNull OutputStream out) throws IOException {
        if (stream == null) {
            return 0;
        }
        int encodedLen = writeTag(field, 2, out);
        return encodedLen + writeStreamContents(stream, out);
    }

    public static int writeStringField(int field, @Nullable String value, @NonNull OutputStream out) throws IOException {
        if (value == null) {
            return 0;
        }
        int encodedLen = writeTag(field, 2, out);
        return encodedLen + writeString(value, out);
    }

    public static int writeBytesField(int field, @Nullable byte[] value, @NonNull OutputStream out) throws IOException {
        if (value == null) {
            return 0;
        }
        int encodedLen = writeTag(field, 2, out);
        return encodedLen + writeBytes(value, out);
    }

    public static int writeStringFields(int field, @Nullable String[] values, @NonNull OutputStream out) throws IOException {
        if (values == null) {
            return 0;
        }
        int encodedLen = 0;
        for (String value : values) {
            encodedLen += writeStringField(field, value, out);
        }
        return encodedLen;
    }

    /**
     * Writes 7 bits per byte, lowest bits first, and sets the high bit on every byte except the
     * last. Example: 300 becomes 0xAC 0x02 and the method returns 2. Because of the unsigned
     * shift, a negative int ends after 5 bytes.
     */
    static int writeVarint(int i, @NonNull OutputStream out) throws IOException {
        int encodedLen = 0;
        while (true) {
            encodedLen++;
            if ((i & 0xffffff80) == 0) {
                out.write(i);
                return encodedLen;
            }
            out.write((i & 127) | 128);
            i >>>= 7;
        }
    }

    /**
     * Same loop for longs; a negative long always takes 10 bytes, because its top bit stays set
     * until the last group.
     */
    static int writeVarintLong(long i, @NonNull OutputStream out) throws IOException {
        int encodedLen = 0;
        while (true) {
            encodedLen++;
            if ((i & -128) == 0) {
                out.write((int) i);
                return encodedLen;
            }
            out.write(((int) i & 127) | 128);
            i >>>= 7;
        }
    }

    /**
     * A negative int is sign-extended to 64 bits and takes 10 bytes, as protobuf int32 requires;
     * -1 becomes nine 0xFF bytes followed by 0x01. Non-negative values take the shorter int path.
     */
    static int writeSignedVarint(int value, @NonNull OutputStream out) throws IOException {
        return value < 0 ? writeVarintLong(value, out) : writeVarint(value, out);
    }

    public static int writeIntField(int field, int value, @NonNull OutputStream out) throws IOException {
        int encodedLen = writeTag(field, 0, out);
        return encodedLen + writeSignedVarint(value, out);
    }

    static int writeString(@NonNull String value, @NonNull OutputStream out) throws IOException {
        byte[] bytes = value.getBytes(CHARSET);
        return writeBytes(bytes, out);
    }

    /**
     * Writes a length prefix, then the raw bytes; the count includes both, so 3 bytes return 1 + 3
     * = 4.
     */
    static int writeBytes(@NonNull byte[] bytes, @NonNull OutputStream out) throws IOException {
        int encodedLen = writeSignedVarint(bytes.length, out) + bytes.length;
        out.write(bytes);
        return encodedLen;
    }

    /**
     * Embeds the stream's current contents as one length-delimited value, which lets a nested
     * message built in its own buffer be written as a field.
     */
    static int writeStreamContents(@NonNull ByteArrayOutputStream bytes, @NonNull OutputStream out) throws IOException {
        int len = bytes.size();
        int encodedLen = writeSignedVarint(len, out) + len;
        bytes.writeTo(out);
        return encodedLen;
    }

    /**
     * Writes the IEEE 754 bits little-endian, lowest byte first, as wire type 1 requires; raw bits
     * are used so NaN payloads survive unchanged.
     */
    static int writeDoubleValue(double value, @NonNull OutputStream out) throws IOException {
        long bits = Double.doubleToRawLongBits(value);
        out.write(((int) bits) & 255);
        out.write(((int) (bits >> 8)) & 255);
        out.write(((int) (bits >> 16)) & 255);
        out.write(((int) (bits >> 24)) & 255);
        out.write(((int) (bits >> 32)) & 255);
        out.write(((int) (bits >> 40)) & 255);
        out.write(((int) (bits >> 48)) & 255);
        out.write(((int) (bits >> 56)) & 255);
        return 8;
    }

    static int writeFloatValue(float value, @NonNull OutputStream out) throws IOException {
        int bits = Float.floatToRawIntBits(value);
        out.write(bits & 255);
        out.write((bits >> 8) & 255);
        out.write((bits >> 16) & 255);
        out.write((bits >> 24) & 255);
        return 4;
    }
}
