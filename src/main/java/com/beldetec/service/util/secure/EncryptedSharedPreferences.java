/*
 * SharedPreferences view over a private preferences file that stores every key as a Base64 digest
 * and every value as a ValueCipher string. Typed put methods turn numbers and booleans into
 * strings before encrypting, and the typed getters decrypt with getString and then parse. Because
 * keys are hashed one way, getAll cannot rebuild the plain map and throws. Writes go through
 * EncryptedEditor and, as with plain preferences, reach storage only on apply or commit.
 */
package com.beldetec.service.util.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.beldetec.service.util.secure.crypto.Hashing;
import com.beldetec.service.util.secure.crypto.ValueCipher;
import com.beldetec.service.util.generator.PasswordGenerator;
import com.beldetec.vpn.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public final class EncryptedSharedPreferences implements SharedPreferences {

    /**
     * Charset name used for every key and value conversion between String and bytes; an unknown
     * name surfaces as IllegalStateException.
     */
    private static final String CHARSET = StringDecryptor.decrypt("");

    private SharedPreferences preferences;
    /**
     * A random salt is made once per instance, but stored values carry their own salt, so data
     * written earlier with the same PasswordGenerator settings stays readable.
     */
    private final ValueCipher valueCipher;

    private EncryptedSharedPreferences(Context context, String fileName, PasswordGenerator fileKey) {
        this.valueCipher = ValueCipher.create(fileKey);
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Decrypts one stored string back to text; a malformed string or wrong key fails inside
     * ValueCipher or JceCipher with an exception.
     */
    private String decryptValue(String encrypted) {
        try {
            byte[] raw = valueCipher.decrypt(encrypted);
            return new String(raw, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    private String encryptValue(String raw) {
        try {
            return valueCipher.encrypt(raw.getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Hashing keys gives the same output for the same name, which lets lookups, contains and
     * remove find earlier entries; a null key throws NullPointerException from getBytes.
     */
    private String encryptKey(String raw) {
        try {
            byte[] digest = Hashing.digest2(raw.getBytes(CHARSET));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public static EncryptedSharedPreferences create(Context context, String fileName, PasswordGenerator fileKey) {
        if (context == null || fileName == null || fileKey == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // The application context is kept instead of the one passed in, so an Activity passed here
        // is not retained.
        return new EncryptedSharedPreferences(context.getApplicationContext(), fileName, fileKey);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(encryptKey(key));
    }

    @Override
    public EncryptedEditor edit() {
        return new EncryptedEditor();
    }

    /**
     * Stored keys are digests and cannot be turned back into names, so a full map is never
     * returned.
     */
    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String prefValue = getString(key, null);
        // Values are parsed from text, so a key written with putInt and read here gives false
        // unless the text is "true", ignoring case.
        return prefValue != null ? Boolean.parseBoolean(prefValue) : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        String prefValue = getString(key, null);
        // Non-numeric stored text makes parseFloat throw NumberFormatException; the same holds for
        // getInt and getLong.
        return prefValue != null ? Float.parseFloat(prefValue) : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String prefValue = getString(key, null);
        // A value written with putLong that is too large for an int, for example 3000000000, makes
        // parseInt throw NumberFormatException.
        return prefValue != null ? Integer.parseInt(prefValue) : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String prefValue = getString(key, null);
        return prefValue != null ? Long.parseLong(prefValue) : defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Looks up the hashed key and decrypts only when an entry exists; otherwise the caller's
        // default is returned unchanged.
        String prefValue = preferences.getString(encryptKey(key), null);
        return prefValue != null ? decryptValue(prefValue) : defaultValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        Set<String> prefValues = null;
        Set<String> rawPrefValues = preferences.getStringSet(encryptKey(key), null);
        if (rawPrefValues != null) {
            // A new set is built, so changing the result does not touch stored data; a default set
            // is returned as the same object.
            prefValues = new HashSet<String>();
            for (String prefValue : rawPrefValues) {
                prefValues.add(decryptValue(prefValue));
            }
        } else {
            prefValues = defaultValues;
        }
        return prefValues;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are attached to the underlying file, so callbacks receive hashed keys, not the
        // names passed to the put methods.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Editor that hashes keys and encrypts values before passing them to a plain editor of the
     * wrapped file.
     */
    public final class EncryptedEditor implements Editor {

        /**
         * One underlying editor per EncryptedEditor, created when the editor is, so pending
         * changes build up until apply or commit.
         */
        protected android.content.SharedPreferences.Editor delegate = preferences.edit();

        @Override
        public EncryptedEditor clear() {
            delegate.clear();
            return this;
        }

        @Override
        public void apply() {
            delegate.apply();
        }

        @Override
        public EncryptedEditor putBoolean(String key, boolean value) {
            String prefKey = encryptKey(key);
            // Booleans are stored as the text "true" or "false", encrypted as a string, which is
            // why getBoolean reads them back with getString.
            String prefValue = encryptValue(Boolean.toString(value));
            delegate.putString(prefKey, prefValue);
            return this;
        }

        @Override
        public EncryptedEditor putFloat(String key, float value) {
            String prefKey = encryptKey(key);
            String prefValue = encryptValue(Float.toString(value));
            delegate.putString(prefKey, prefValue);
            return this;
        }

        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public EncryptedEditor putInt(String key, int value) {
            String prefKey = encryptKey(key);
            String prefValue = encryptValue(Integer.toString(value));
            delegate.putString(prefKey, prefValue);
            return this;
        }

        @Override
        public EncryptedEditor putLong(String key, long value) {
            String prefKey = encryptKey(key);
            String prefValue = encryptValue(Long.toString(value));
            delegate.putString(prefKey, prefValue);
            return this;
        }

        @Override
        public EncryptedEditor putString(String key, String value) {
            String prefKey = encryptKey(key);
            // A null value throws NullPointerException in encryptValue rather than removing the
            // key.
            String prefValue = encryptValue(value);
            delegate.putString(prefKey, prefValue);
            return this;
        }

        @Override
        public EncryptedEditor putStringSet(String key, Set<String> values) {
            String prefKey = encryptKey(key);
            // Each element is encrypted on its own with a fresh IV, so equal inputs never
            // collapse; a null set throws NullPointerException in the loop.
            Set<String> rawPrefValues = new HashSet<String>();
            for (String value : values) {
                String rawPrefValue = encryptValue(value);
                rawPrefValues.add(rawPrefValue);
            }
            delegate.putStringSet(prefKey, rawPrefValues);
            return this;
        }

        @Override
        public EncryptedEditor remove(String key) {
            // Removal must hash the key the same way as the put methods, or the stored entry would
            // not be found.
            delegate.remove(encryptKey(key));
            return this;
        }
    }
}
