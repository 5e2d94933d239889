/*
 * Checks PhoneValidator.isValidPhone on examples: an 11-digit number starting 138 passes, as does
 * a 12-digit one with a leading 0. A 198 prefix, a letter or too few digits fail.
 */
package com.fx678.finace.user;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneValidatorTest {

    @Test
    public void mobileNumbersPassAndOthersFail() {
        assertTrue(PhoneValidator.isValidPhone("13812345678"));
        assertTrue(PhoneValidator.isValidPhone("018912345678"));
        assertFalse(PhoneValidator.isValidPhone("19812345678"));
        assertFalse(PhoneValidator.isValidPhone("1381234567a"));
        assertFalse(PhoneValidator.isValidPhone("138"));
    }
}
