/*
 * Holds the settings for generating passwords: a character set, a size, a minimum and maximum
 * length, an alphabet and a rules object. The nested Builder takes the characters, fills each
 * unset setting with a default and passes everything to the constructor. The constructor copies
 * the characters and rejects any size that the rules object does not list. Once built, an instance
 * is read only through its getters.
 */
package com.beldetec.service.util.generator;

import com.beldetec.vpn.StringDecryptor;

import java.util.Arrays;

public class PasswordGenerator {
    private final CipherType rules;
    private final AdConfig2 alphabet;
    private final int size;
    private final int maxLength;
    private final char[] chars;
    private final int minLength;


    public static class Builder {
        private static final AdConfig2 DEFAULT_ALPHABET = AdConfig2.DEFAULT;
        private static final CipherType DEFAULT_RULES = CipherType.DEFAULT;

        private CipherType rules;
        /**
         * -1 here, and null for the object fields, marks a setting as unset; build replaces it
         * with a default.
         */
        private int maxLength = -1;
        private int minLength = -1;

        private AdConfig2 alphabet = null;
        private int size = -1;
        private char[] chars;


        public PasswordGenerator build(){
            int minLengthInner = minLength;
            // Defaults when unset are minimum 1000, maximum 32 and size 128, plus the DEFAULT
            // alphabet and rules. The chosen size must still appear in the rules' sizes, or the
            // constructor throws.
            if (minLength == -1) {
                minLengthInner =1000;
            }

            int maxLengthInner = maxLength;
            if (maxLength == -1) {
                maxLengthInner =32;
            }

            AdConfig2 alphabetInner = alphabet;
            if (alphabet == null) {
                alphabetInner = DEFAULT_ALPHABET;
            }

            int sizeInner = size;
            if (size == -1) {
                sizeInner = 128;
            }

            CipherType rulesInner = rules;
            if (rules == null) {
                rulesInner = DEFAULT_RULES;
            }
            return new PasswordGenerator(chars,sizeInner, minLengthInner, maxLengthInner, alphabetInner, rulesInner);
        }
        public Builder(final String chars) {
            // A null character set is rejected here, before build can reach the constructor, which
            // would fail on chars.length.
            if (chars == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            this.chars = chars.toCharArray();
        }

    }

    public PasswordGenerator(final char[] chars, final int  size, final int minLength, final int maxLength,
                              final AdConfig2 alphabet, final CipherType rules) {
        // Copied so that later changes to the caller's array do not alter this generator.
        this.chars = Arrays.copyOf(chars, chars.length);
        this.maxLength = maxLength;

        this.alphabet = alphabet;
        this.minLength = minLength;
        this.rules = rules;
        // the requested size must be one of the sizes the rules allow
        boolean find = false;
        // Linear scan over the allowed sizes; for example, sizes {128, 256} accept 128 and reject
        // 100.
        for (int i : rules.getSizes()) {
            if (size == i) {
                find = true;
                break;
            }
        }

        if (!find) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // Assigned only after the check, so an instance never holds an unlisted size.
        this.size = size;
    }

    public CipherType getRules() {
        return this.rules;
    }

    public AdConfig2 getAlphabet() {
        return this.alphabet;
    }

    public int getSize() {
        return this.size;
    }


    public int getMinLength() {
        return this.minLength;
    }

    public char[] getChars() {
        return this.chars;
    }

    public int getMaxLength() {
        return this.maxLength;
    }
}
