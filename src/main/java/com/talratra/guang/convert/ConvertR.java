/*
 * A single static helper; nothing is cached, so the key is parsed again on every call.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption with a private key (Base64 PKCS#8) of Base64 text; null when the text or the key
 * does not decrypt.
 */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String text, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            // Both inputs are read as Base64 DEFAULT; with PKCS#1 padding the ciphertext must be
            // one block the size of the key, e.g. 256 bytes for a 2048-bit key, and any other
            // length ends in the catch as null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
