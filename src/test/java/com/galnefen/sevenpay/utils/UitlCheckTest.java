/*
 * Pins the wallet's input checks. isMobile wants eleven digits starting 13 to 19 with no spaces,
 * and is false for null. isCode wants at least two kinds among letters, digits and other
 * characters. IDCardValidate returns an empty string for a valid 15 or 18 character number, and
 * otherwise a message for the check that failed.
 */
package com.galnefen.sevenpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UitlCheckTest {

    @Test
    public void aMobileIsElevenDigitsFromOneThreeToOneNine() {
        assertTrue(UitlCheck.isMobile("13900000001"));
        assertTrue(UitlCheck.isMobile("19912345678"));
        assertFalse(UitlCheck.isMobile("12900000001"));
        assertFalse(UitlCheck.isMobile("1390000000"));
        assertFalse(UitlCheck.isMobile("139 0000 0001"));
        assertFalse(UitlCheck.isMobile(null));
    }

    @Test
    public void aPasswordMixesAtLeastTwoKindsOfCharacters() {
        assertTrue(UitlCheck.isCode("abc123"));
        assertTrue(UitlCheck.isCode("abc_def"));
        assertTrue(UitlCheck.isCode("123-456"));
        assertFalse(UitlCheck.isCode("abcdefg"));
        assertFalse(UitlCheck.isCode("1234567"));
    }

    @Test
    public void anIdCardNeedsItsLengthDigitsBirthDateAndCheckCharacter() {
        // An 18-character number may end in X or x, and a 15-digit number is accepted as well.
        assertEquals("", UitlCheck.IDCardValidate("11010519491231002X"));
        assertEquals("", UitlCheck.IDCardValidate("11010519491231002x"));
        assertEquals("", UitlCheck.IDCardValidate("110105491231002"));
        assertEquals("身份证号码长度应该为15位或18位", UitlCheck.IDCardValidate("1101051949123100"));
        assertEquals("身份证号码除最后一位外都应为数字", UitlCheck.IDCardValidate("11010519491231A02X"));
        // February 30 is refused as a birth date, while a birth year of 2990 is refused as out of
        // range.
        assertEquals("身份证生日无效", UitlCheck.IDCardValidate("110105194902301239"));
        assertEquals("身份证生日不在有效范围内", UitlCheck.IDCardValidate("110105299001011234"));
        // Differs from the first case only in its last character, so here it is the check
        // character that fails.
        assertEquals("身份证无效，不是合法的身份证号码", UitlCheck.IDCardValidate("110105194912310021"));
    }
}
