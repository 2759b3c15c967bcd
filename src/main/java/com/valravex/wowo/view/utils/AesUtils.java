package com.valravex.wowo.view.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the request payloads. The key is the UTF-8 bytes of a 16-character text
 * (AES-128). The mode is AES/GCM/NoPadding with a fresh random 12-byte nonce for each message and
 * a 128-bit tag; the result is Base64 (one line) of the nonce followed by the ciphertext and tag.
 */
public class AesUtils {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encryptw(String content, String key) throws GeneralSecurityException {
        // The key must come to 16, 24 or 32 bytes in UTF-8 or init throws; non-ASCII characters
        // take more than one byte each.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] nonce = new byte[NONCE_BYTES];
        // A nonce must never repeat under the same key in GCM, hence fresh random bytes on every
        // call.
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
        // The output is the ciphertext followed by the 16-byte tag, e.g. 5 bytes of text give 21
        // bytes. With the nonce that makes 33, which is 44 Base64 characters.
        byte[] sealed = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[nonce.length + sealed.length];
        // The nonce goes first; a decrypting side takes the first 12 bytes as the nonce.
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
