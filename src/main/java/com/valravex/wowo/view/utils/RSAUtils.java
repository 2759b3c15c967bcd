package com.valravex.wowo.view.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (RSA/ECB/PKCS1Padding), used to send the AES key of
 * each request as its "sign".
 */
public class RSAUtils {

    /**
     * PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, e.g. 245 bytes
     * for a 2048-bit key, and its random padding makes the same data encrypt differently each
     * time.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @param data      the text to encrypt (its UTF-8 bytes)
     * @param publicKey Base64 of the X.509 SubjectPublicKeyInfo; line breaks and spaces are ignored
     * @return Base64 (one line) of the ciphertext
     */
    public static String encryptByPublicKey(String data, String publicKey) throws GeneralSecurityException {
        if (publicKey == null) {
            throw new InvalidKeySpecException("no public key");
        }
        byte[] encoded;
        try {
            // Whitespace is removed first, so a key wrapped over lines as in a PEM body still
            // decodes.
            encoded = Base64.decode(publicKey.replaceAll("\\s", ""), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new InvalidKeySpecException("public key is not Base64", e);
        }
        if (encoded.length == 0) {
            throw new InvalidKeySpecException("empty public key");
        }
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP gives one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
