/*
 * Sends phone numbers out through StringTransformer and passwords as their MD5. Request signatures
 * are the MD5 of the signed values, either run together or joined as a query string. Every digest
 * is lowercase hex.
 */
package com.evsatix.ningxia.eyesight.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Encodes phone numbers and passwords for the wire and signs requests (MD5 over the signed values). */
public class SignatureUtil {

    public static String encodePhone(String text) {
        return StringTransformer.transform(text);
    }

    public static String encodePassword(String text) {
        return md5(text);
    }

    public static String signValues(String[] values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Values are joined with no separator, so {"a", "b"} signs md5("ab").
            builder.append(value);
        }
        return md5(builder.toString());
    }

    public static String signQuery(String[] keys, String[] values) {
        StringBuilder builder = new StringBuilder();
        // Keys and values are paired by index in the order given, so values needs at least as many
        // entries as keys; {"a","b"} with {"1","2"} signs "a=1&b=2".
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                builder.append('&');
            }
            builder.append(keys[i]).append('=').append(values[i]);
        }
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps a leading zero, so each byte gives two characters and the whole
                // digest gives 32.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
