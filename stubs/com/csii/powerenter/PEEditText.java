/*
 * Stand-in for the CSII PowerEnter secure keyboard field (com.csii.powerenter, not on Maven Central):
 * a plain EditText with the system keyboard. It keeps the length limits of its attributes;
 * getValue gives the text as typed (no encryption) and getHash a digest of it.
 */
package com.csii.powerenter;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PEEditText extends EditText {
    private PEEditTextAttrSet attr = new PEEditTextAttrSet();

    public PEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(PEEditTextAttrSet attr) {
        this.attr = attr;
        if (attr.maxLength > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(attr.maxLength)});
        }
    }

    /** The entered value; the stand-in does not encrypt it with the timestamp. */
    public String getValue(String timeStamp) {
        return getText().toString();
    }

    /** 0 when the length is within the attributes' limits, -2 when it is not. */
    public int validity_check() {
        int n = length();
        return n < attr.minLength || (attr.maxLength > 0 && n > attr.maxLength) ? -2 : 0;
    }

    /** A SHA-256 digest of the entered value, to compare two entries without their text. */
    public String getHash() {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(getText().toString().getBytes("UTF-8"));
            return String.format("%064x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clears what was entered when the screen goes away. */
    public void onDestroy() {
        setText("");
    }
}
