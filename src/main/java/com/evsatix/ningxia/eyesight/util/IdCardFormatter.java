/*
 * Masks id card numbers for display and turns phone numbers received in their wire form back into
 * plain text.
 */
package com.evsatix.ningxia.eyesight.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class IdCardFormatter {

    /** The id card number in full when show is true, else with all but its first 6 and last 4 characters as '*'. */
    public static String formatIdCard(String idCard, boolean show) {
        if (idCard == null) {
            return "";
        }
        if (show) {
            return idCard;
        }
        // Only numbers longer than 10 keep a head and a tail. An 18-character number keeps 6 + 4
        // and masks 8, while one of 10 or fewer characters becomes all '*'.
        int head = idCard.length() > 10 ? 6 : 0;
        int tail = idCard.length() > 10 ? 4 : 0;
        StringBuilder masked = new StringBuilder(idCard.substring(0, head));
        for (int i = head; i < idCard.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - tail)).toString();
    }

    /** The phone number the server sends in the wire form the app sends it in (Base64 of UTF-8, see StringTransformer), as plain text. */
    public static String decodePhone(String phone) {
        return new String(Base64.decode(phone, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
