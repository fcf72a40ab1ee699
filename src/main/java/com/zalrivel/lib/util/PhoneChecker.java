/*
 * True only for exactly 11 digits starting with 1; null input throws.
 */
package com.zalrivel.lib.util;

public final class PhoneChecker {

    public static boolean isPhoneNumber(String phoneNo) {
        return phoneNo.matches("^[1][0-9]{10}$");
    }
}
