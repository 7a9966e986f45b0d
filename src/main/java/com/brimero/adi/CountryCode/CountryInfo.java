/*
 * Holds four country strings that are fixed at construction and never changed afterwards, with a
 * toString that prints them in brace form.
 */
package com.brimero.adi.CountryCode;

public class CountryInfo {
    private final String countryFullName;
    private final String countryShortName;
    private final String countryTelephonyCode;
    private final String locale;

    /**
     * Parameters run name, short name, locale, dial code. All four are Strings, so the compiler
     * cannot catch a swap, and a dial code passed third would be stored as the locale.
     */
    public CountryInfo(String countryName, String countryShortName, String locale, String countryDialCode) {
        this.countryFullName = countryName;
        this.countryShortName = countryShortName;
        this.locale = locale;
        this.countryTelephonyCode = countryDialCode;
    }

    public String getCountryFullName() { return countryFullName; }
    public String getCountryShortName() {
        return countryShortName;
    }
    public String getCountryTelephonyCode() {
        return countryTelephonyCode;
    }

    public String getLocale() { return locale; }

    @Override
    public String toString() {
        return "{"
                + "countryFullName:" + countryFullName
                + ", countryShortName:" + countryShortName
                + ", locale:" + locale
                + ", countryTelephonyCode:" + countryTelephonyCode
                + "}";
    }
}
