package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.tozny.crypto.android.AesCbcWithIntegrity;
import com.solrenix.util.security.AwesomePrivateStuffKeeper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Locale;
import timber.log.Timber;

/**
 * A bean offering methods to persist data supporting a secure version of {@link SharedPreferences}
 * transparently
 */
@SuppressWarnings("WeakerAccess")
public class SecurePreference<T> {


    private final String key;
    private final String encryptedKey;
    private final SharedPreferences preferences;

    @NonNull private final Serializer<T> serializer;
    private final Crypter crypter;
    private final T defaultValue;

    private boolean cached;
    private T cachedValue;

    /**
     * Create a wrapper with a {@code null} default value
     *
     * @param key The key for the preferences item
     */
    public SecurePreference(Context context, SharedPreferences preferences, String key,
                            Serializer<T> serializer) {
        this(context, preferences, key, serializer, null);
    }

    /**
     * Create a new wrapper around shared preferences, using the default {@link CrypterProvider}
     *
     * @param context     A context
     * @param preferences Shared preferences in which to store
     * @param key         The preference key
     */
    public SecurePreference(Context context, SharedPreferences preferences, String key,
                            Serializer<T> serializer, T defaultValue) {
        this(context, preferences, key, serializer, defaultValue, CrypterProvider.DEFAULT);
    }

    private SecurePreference(Context context, SharedPreferences preferences, String key,
                             Serializer<T> serializer, T defaultValue,
                             CrypterProvider crypterProvider) {
        this.defaultValue = defaultValue;
        this.preferences = preferences;
        this.key = key;
        this.serializer = serializer;
        // For key "token" the flag is stored as "token.is_encrypted"; Locale.US keeps the format
        // independent of the device locale.
        this.encryptedKey = String.format(Locale.US, "%1$s.%2$s", this.key, "is_encrypted");
        // Under DEFAULT every instance in the process shares one crypter and one key pair.
        this.crypter = crypterProvider.create(context);
    }

    /**
     * After clear, get returns null rather than defaultValue, because the cache is marked filled.
     */
    public synchronized void clear() {
        this.cached = true;
        this.cachedValue = null;
        this.preferences.edit().remove(this.key).remove(this.encryptedKey).apply();
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (this.cached) {
            return this.cachedValue;
        }
        try {
            String val = this.preferences.getString(this.key, null);
            // A missing flag counts as false, so values written without it are read as plain text.
            boolean secure = this.preferences.getBoolean(this.encryptedKey, false);

            if (val == null) {
                this.cachedValue = this.defaultValue;
            } else if (secure) {
                // The value is ciphertext but key setup failed this process; the stored value is
                // left untouched and the default is returned.
                if (!this.crypter.isAvailable()) {
                    Timber.w("Existing value for %s encrypted but decryption is not available, " +
                            "returning default", this.key);
                    this.cachedValue = this.defaultValue;
                } else {
                    String decrypted = this.crypter.decrypt(val);
                    // A serializer that throws on bad input sends the read to the default.
                    T decryptedValue = this.serializer.deserialize(decrypted);
                    Timber.d("Decrypted value for %s", this.key);
                    this.cachedValue = decryptedValue;
                }
            } else {
                T plainValue = this.serializer.deserialize(val);
                // Migration: a plain value is re-saved through put, which encrypts it and sets the
                // flag to true.
                if (this.crypter.isAvailable()) {
                    Timber.i("Existing value %s not encrypted, updating", this.key);
                    put(plainValue);
                }
                // The cached value is the serializer's result.
                this.cachedValue = plainValue;
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error reading value, falling back to default");
            this.cachedValue = this.defaultValue;
        }
        // Set on every path, so preferences are read at most once per instance; later values come
        // from put or clear.
        this.cached = true;
        return this.cachedValue;
    }

    public synchronized void put(T value) {
        // The cache updates at once, while apply writes to disk asynchronously.
        this.cached = true;
        this.cachedValue = value;
        if (value == null) {
            // Null removes both the value and its flag, so nothing is stored for null.
            this.clear();
        } else {
            try {
                // With the plain-text crypter encrypt returns its input, so the flag records false
                // and get reads it back as plain.
                boolean secure = this.crypter.isAvailable();
                String storedVal = this.crypter.encrypt(this.serializer.serialize(value));
                Timber.d("Saving value for %s", this.key);
                this.preferences.edit().putString(this.key, storedVal)
                        .putBoolean(this.encryptedKey, secure)
                        .apply();
            } catch (Exception ex) {
                this.preferences.edit().putString(this.key, this.serializer.serialize(value))
                        .putBoolean(this.encryptedKey, false)
                        .apply();
            }
        }
    }

    // --- Converter ---

    /**
     * Something which can serialize T to and from persisted form (String)
     *
     * @param <VType> The value type
     */
    @SuppressWarnings("RedundantMethodOverride")
    public interface Serializer<VType> {

        /**
         * The identity pass-through serializer for Strings
         */
        Serializer<String> IDENTITY = new Serializer<String>() {
            @Override
            public String serialize(String value) {
                return checkSerialized(value);
            }

            @Override
            public String deserialize(String value) {
                return checkDeserialized(value);
            }

            public String checkSerialized(String value) {
                return value;
            }

            public String checkDeserialized(String value) {
                return value;
            }
        };

        /**
         * Serializes a value in to the persisted form
         *
         * @param value The value to persist
         * @return The persisted form
         */
        @NonNull
        String serialize(@NonNull VType value);

        /**
         * Deserializes a value
         *
         * @param value The persisted form
         * @return The value
         */
        VType deserialize(@SuppressWarnings("NullableProblems") String value);

    }

    /**
     * Factory for obtaining a {@link Crypter}
     */
    public interface CrypterProvider {

        /**
         * The default provider for building a {@link Crypter} instance, which is a singleton for
         * the process
         */
        CrypterProvider DEFAULT = new CrypterProvider() {
            // Volatile is needed for the double-checked locking below to publish a fully built
            // crypter.
            volatile Crypter instance;

            @Override
            public Crypter create(Context context) {
                if (instance == null) {
                    synchronized (CrypterProvider.class) {
                        if (instance == null) {
                            try {
                                SharedPreferences securePrefs =
                                        context.getSharedPreferences("secure", Context.MODE_PRIVATE);
                                AwesomePrivateStuffKeeper apsk =
                                        new AwesomePrivateStuffKeeper(context,
                                                "SecureSharedPreference_SecretKeyWrapper");
                                String existingConfidentialityKey = null;
                                String existingIntegrityKey = null;
                                if (securePrefs.contains("confidentiality_key")) {
                                    existingConfidentialityKey = securePrefs.getString(
                                        "confidentiality_key", null);
                                }
                                if (securePrefs.contains("integrity_key")) {
                                    existingIntegrityKey = securePrefs.getString("integrity_key",
                                        null);
                                }
                                AesCbcWithIntegrity.SecretKeys keys;
                                // Both keys are required; if either is missing a new pair replaces
                                // both, and values encrypted before that fail to decrypt and read
                                // as the default.
                                if (existingConfidentialityKey != null && existingIntegrityKey != null) {
                                    // read existing key pair out of secure prefs
                                    byte[] ckb = Base64.decode(existingConfidentialityKey, Base64.NO_WRAP);
                                    byte[] ikb = Base64.decode(existingIntegrityKey, Base64.NO_WRAP);
                                    keys = new AesCbcWithIntegrity.SecretKeys(apsk.unwrap(ckb), apsk.unwrap(ikb));
                                } else {
                                    // generate a new keypair, persist it wrapped by the key keeper
                                    keys = AesCbcWithIntegrity.generateKey();
                                    // Only wrapped forms are persisted; apply is asynchronous, but
                                    // instance is set in memory straight away.
                                    securePrefs.edit().putString("confidentiality_key",
                                            Base64.encodeToString(apsk.wrap(keys.getConfidentialityKey()),
                                                    Base64.NO_WRAP))
                                            .putString("integrity_key",
                                                    Base64.encodeToString(apsk.wrap(keys.getIntegrityKey()),
                                                            Base64.NO_WRAP))
                                            .apply();
                                }

                                instance = new AesCrypter(keys);
                            } catch (IOException | GeneralSecurityException e) {
                                Timber.e(e, "Secure shared preferences configuration failed, " +
                                        "falling back to plain text");
                                instance = new PlainCrypter();
                            }
                        }

                    }
                }
                return instance;

            }
        };

        /**
         * Get an instance of {@link Crypter} for this context
         *
         * @param context The context to use
         * @return A {@link Crypter}
         */
        Crypter create(Context context);

    }

    /**
     * Encrypts and decrypts String TextValues for secure preferences
     */
    public interface Crypter {

        @NonNull
        String encrypt(String plaintext);

        String decrypt(String encrypted);

        /**
         * False means encrypt and decrypt pass text through and values are stored with the
         * encrypted flag false.
         */
        boolean isAvailable();

    }

    /**
     * Provides AES encryption and decryption with integrity checking
     */
    static class AesCrypter implements Crypter {

        private AesCbcWithIntegrity.SecretKeys keys;

        AesCrypter(AesCbcWithIntegrity.SecretKeys keys) {
            this.keys = keys;
        }

        @NonNull
        @Override
        public String encrypt(String plaintext) {
            try {
                return AesCbcWithIntegrity.encrypt(plaintext,
                                keys)
                        .toString();
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                Timber.wtf(e);
                // Checked failures become unchecked so put can fall back to plain text and get to
                // the default.
                throw new RuntimeException(e);
            }
        }

        @Override
        public String decrypt(String encrypted) {
            try {
                return AesCbcWithIntegrity.decryptString(
                        new AesCbcWithIntegrity.CipherTextIvMac(encrypted),
                        keys);
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                Timber.wtf(e);
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean isAvailable() {
            // Always true, so put marks values written through this crypter as encrypted.
            return true;
        }

    }

    /**
     * Provides plain text implementation of the {@link Crypter} interface.
     * <p>
     * Used as a fallback since encryption is not guaranteed to be available
     */
    static class PlainCrypter implements Crypter {

        @Override
        public String encrypt(String plaintext) {
            return plaintext;
        }

        @Override
        public String decrypt(String encrypted) {
            return encrypted;
        }

        @Override
        public boolean isAvailable() {
            // Always false, so get returns the default for values that were stored encrypted.
            return false;
        }

    }
}
