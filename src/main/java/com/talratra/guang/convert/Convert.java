/*
 * Static helpers that turn text into gzip-then-Base64 form and back, plus an MD5 hex digest of a
 * JSON object; every failure becomes null, or an empty signature, instead of an exception.
 * encrypt, decrypt, aEn1, aDe1 and the JSON variants all route to encode or decode, so changing
 * those two changes all of them.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The codec of request and response bodies and the request signature. The server's own cipher and
 * keys are not in the code: a body is gzipped and Base64-encoded, decoding undoes that (text not in
 * that form decodes to null), and a signature is the MD5 (hex) of the body.
 */
public final class Convert {

    private Convert() {
    }

    /**
     * Null text gives null; otherwise the UTF-8 bytes are gzipped and Base64-encoded without line
     * breaks, so the result fits on one line.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The try-with-resources closes the gzip stream, which writes its trailer, before
            // toByteArray is read; reading earlier would give a truncated body.
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decode(String text) {
        // Empty text is treated like null, since it cannot hold a gzip header.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            byte[] zipped = Base64.decode(text, Base64.NO_WRAP);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = gzip.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, or bytes that are not gzip, throw above and come back as null.
            return null;
        }
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String encodeSigned(JSONObject json) {
        return encode(json.toString());
    }

    public static String encodeUnsigned(JSONObject json) {
        return encode(json.toString());
    }

    public static String toJSONString(JSONObject json) {
        return encode(json.toString());
    }

    public static String toShortJSONString(JSONObject json) {
        return encode(json.toString());
    }

    public static String sign(JSONObject json) {
        try {
            // %032x keeps leading zeros: a digest whose first byte is 0x00 still gives 32 hex
            // characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
