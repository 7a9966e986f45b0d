/*
 * Exposes the shared preferences file name from PrefKeys as a constant.
 */
package com.brimero.adi.prefs;

import com.brimero.adi.session.PrefKeys;

public class PrefsConfig {
    public static final String PREFS_NAME = PrefKeys.prefsName;
}
