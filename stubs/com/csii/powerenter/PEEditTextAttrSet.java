/*
 * Stand-in for the CSII PowerEnter secure keyboard's attribute set (com.csii.powerenter, not on Maven Central):
 * the settings the wallet cashier hands to PEEditText.initialize.
 */
package com.csii.powerenter;

public class PEEditTextAttrSet {
    public String name;
    public boolean clearWhenOpenKbd;
    public int softkbdType;
    public int softkbdMode;
    public boolean kbdRandom;
    public boolean kbdVibrator;
    public boolean whenMaxCloseKbd;
    public int minLength;
    public int maxLength;
    public int encryptType;
}
