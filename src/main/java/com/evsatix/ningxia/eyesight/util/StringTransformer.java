/*
 * Encodes form values for the wire as single-line Base64, and IdCardFormatter.decodePhone reverses
 * it.
 */
package com.evsatix.ningxia.eyesight.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Transforms a form value for the wire: Base64 of its UTF-8 bytes. */
public class StringTransformer {

    public static String transform(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
