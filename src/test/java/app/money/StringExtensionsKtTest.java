/*
 * Pins card-number grouping and the phone and SMS-code checks, calling the Kotlin file's functions
 * through their static Java names.
 */
package app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules that login and the wallet rest on. */
public class StringExtensionsKtTest {

    @Test
    public void cardNumberIsGroupedByFour() {
        // Sixteen digits become four groups of four, joined by two spaces, with no separator after
        // the last group.
        assertEquals("6222  0202  0202  0202", StringExtensionsKt.formatCardNumber("6222020202020202"));
        // Nineteen digits leave a final group of three, still preceded by the two-space separator.
        assertEquals("6222  0202  0202  0202  123", StringExtensionsKt.formatCardNumber("6222020202020202123"));
        // Input with no digits produces no groups and no separators.
        assertEquals("", StringExtensionsKt.formatCardNumber(""));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(StringExtensionsKt.isPhoneNumber("13800138000"));
        // A leading 2 fails even at the right length, so the first digit is checked.
        assertFalse(StringExtensionsKt.isPhoneNumber("23800138000"));
        // Ten and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(StringExtensionsKt.isPhoneNumber("1380013800"));
        assertFalse(StringExtensionsKt.isPhoneNumber("138001380001"));
    }

    @Test
    public void smsCodeIsExactlySixDigits() {
        assertTrue(StringExtensionsKt.isSmsCode("123456"));
        assertFalse(StringExtensionsKt.isSmsCode("12345"));
        // A letter in six characters fails, so every character must be a digit, not merely the
        // count.
        assertFalse(StringExtensionsKt.isSmsCode("12a456"));
        assertFalse(StringExtensionsKt.isSmsCode(""));
    }
}
