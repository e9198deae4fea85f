package ru.zenrovik.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the credentials the app sends (passwords, tickets, refresh tokens): AES-GCM under the key
 * given in the system property crypt.key (Base64), else under a key made for this run; the result is
 * Base64 of the random IV followed by the cipher text.
 */
public class Crypt {
    private static final int IV_LENGTH = 12;
    private static SecretKey key;

    public static String encrypt(String value) {
        if (value == null) return null;
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    private static synchronized SecretKey getKey() throws Exception {
        if (key == null) {
            String setting = System.getProperty("crypt.key");
            if (setting != null && !setting.isEmpty()) {
                key = new SecretKeySpec(Base64.decode(setting, Base64.DEFAULT), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
            }
        }
        return key;
    }
}
