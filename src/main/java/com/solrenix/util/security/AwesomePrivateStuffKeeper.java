package com.solrenix.util.security;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Wraps {@link SecretKey} instances with an RSA key pair kept in the Android key store, so the
 * wrapped form can be persisted and only unwrapped on this device.
 */
public class AwesomePrivateStuffKeeper {

    private final Cipher cipher;
    private final KeyPair pair;

    /**
     * Creates the wrapper, generating the key pair under {@code alias} when it does not exist yet.
     */
    public AwesomePrivateStuffKeeper(Context context, String alias)
            throws GeneralSecurityException, IOException {
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias(alias)) {
            generateKeyPair(context, alias);
        }

        final KeyStore.PrivateKeyEntry entry =
                (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
        pair = new KeyPair(entry.getCertificate().getPublicKey(), entry.getPrivateKey());
    }

    @SuppressWarnings("deprecation")
    private static void generateKeyPair(Context context, String alias)
            throws GeneralSecurityException {
        final Calendar start = Calendar.getInstance();
        final Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 100);
        final KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        final KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        gen.initialize(spec);
        gen.generateKeyPair();
    }

    /**
     * Wraps a {@link SecretKey} using the public key of the key pair.
     */
    public byte[] wrap(SecretKey key) throws GeneralSecurityException {
        cipher.init(Cipher.WRAP_MODE, pair.getPublic());
        return cipher.wrap(key);
    }

    /**
     * Unwraps a {@link SecretKey} wrapped by {@link #wrap(SecretKey)}, using the private key.
     */
    public SecretKey unwrap(byte[] blob) throws GeneralSecurityException {
        cipher.init(Cipher.UNWRAP_MODE, pair.getPrivate());
        return (SecretKey) cipher.unwrap(blob, "AES", Cipher.SECRET_KEY);
    }
}
