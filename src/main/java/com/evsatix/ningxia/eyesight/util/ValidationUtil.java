/*
 * Checks the format of phone numbers and passwords on the client.
 */
package com.evsatix.ningxia.eyesight.util;

public class ValidationUtil {

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isValidPhone(String phone) {
        // matches requires the whole text to fit, so 11 digits with a second digit of 3 to 9 pass,
        // while a 12-digit number fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** At least 8 characters, with both letters and digits. */
    public static boolean isValidPassword(String password) {
        // "newpass123" passes, "short1" fails on length, and "abcdefgh" fails for lack of a digit.
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}
