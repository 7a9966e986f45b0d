package com.brimero.adi.CountryCode;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/*
 * The country dial code field of the login screen; its text reads "+<dial code>", e.g. "+91".
 */
public class CountryCodeEditText extends AppCompatEditText {

    public CountryCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
