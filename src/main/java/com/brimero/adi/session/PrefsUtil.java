/*
 * Static read and write helpers over SharedPreferences, each pairing a PrefKeys key with a value
 * type and a default. Most helpers use the shared App.preferences instance. The account setters
 * and several account getters instead take the preferences object as an argument, so a value
 * round-trips only when both sides use the same store. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a write
 * already sees the new value.
 */
package com.brimero.adi.session;

import android.content.SharedPreferences;

import com.brimero.adi.App;

public class PrefsUtil {

    // Shared preferences
    public static void setMenuPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.menuPrompt, status).apply();
    }

    public static void setSearchDocPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.searchDocPrompt, status).apply();
    }

    public static void setReferralPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.referralPrompt, status).apply();
    }

    public static void setFavPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.favPrompt, status).apply();
    }

    public static void setFavlistPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.favlistPrompt, status).apply();
    }

    public static void setEditPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.editPrompt, status).apply();
    }

    public static void setSearchBoxPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.searchBoxPrompt, status).apply();
    }

    public static void setWalletPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.walletPrompt, status).apply();
    }

    public static void setHistoryPrompt(boolean status) {
        App.preferences.edit().putBoolean(PrefKeys.historyPrompt, status).apply();
    }

    /**
     * Each of the nine prompt getters falls back to false, so a flag reads false until its
     * matching setter has stored true.
     */
    public static boolean isMenuPrompt() {
        return App.preferences.getBoolean(PrefKeys.menuPrompt, false);
    }

    public static boolean isSearchDocPrompt() {
        return App.preferences.getBoolean(PrefKeys.searchDocPrompt, false);
    }

    public static boolean isFavPrompt() {
        return App.preferences.getBoolean(PrefKeys.favPrompt, false);
    }

    public static boolean isReferralPrompt() {
        return App.preferences.getBoolean(PrefKeys.referralPrompt, false);
    }

    public static boolean isFavlistPrompt() {
        return App.preferences.getBoolean(PrefKeys.favlistPrompt, false);
    }

    public static boolean isEditPrompt() {
        return App.preferences.getBoolean(PrefKeys.editPrompt, false);
    }

    public static boolean isSearchBoxPrompt() {
        return App.preferences.getBoolean(PrefKeys.searchBoxPrompt, false);
    }

    public static boolean isWalletPrompt() {
        return App.preferences.getBoolean(PrefKeys.walletPrompt, false);
    }

    public static boolean isHistoryPrompt() {
        return App.preferences.getBoolean(PrefKeys.historyPrompt, false);
    }

	/**
	 * Writes to the store passed in, while getId reads App.preferences. Unless the caller passes
	 * that same instance, getId keeps returning the empty default.
	 */
	public static void setId(SharedPreferences preferences, String id) {
		preferences.edit().putString(PrefKeys.idKey, id).apply();
	}

	/**
	 * getName reads App.preferences whatever store this writes to, so the same pairing rule as
	 * setId applies.
	 */
	public static void setName(SharedPreferences preferences, String name) {
        preferences.edit().putString(PrefKeys.nameKey, name).apply();
    }

	public static void setEmail(SharedPreferences preferences, String email) {
        preferences.edit().putString(PrefKeys.emailKey, email).apply();
    }

	public static void setUrl(SharedPreferences preferences, String url) {
        preferences.edit().putString(PrefKeys.urlKey, url).apply();
    }

	public static void setSocialType(SharedPreferences preferences, String socialType) {
        preferences.edit().putString(PrefKeys.socialTypeKey, socialType).apply();
    }

	/**
	 * isLoggedIn reads this back from whichever store its caller supplies, and returns false when
	 * nothing was written there.
	 */
	public static void setLoggedIn(SharedPreferences preferences, boolean loggedIn) {
        preferences.edit().putBoolean(PrefKeys.isLoggedInKey, loggedIn).apply();
    }

    public static void setPhoneNumber(SharedPreferences preferences, String phoneNumber) {
        preferences.edit().putString(PrefKeys.phoneNumberKey, phoneNumber).apply();
    }

    public static void setLastSignUp(SharedPreferences preferences, String lastSignUp) {
        preferences.edit().putString(PrefKeys.lastSignUpKey, lastSignUp).apply();
    }

	/**
	 * Turns the first-chat flag off. isFirstChat reports true until this runs, and nothing in this
	 * class turns it back on.
	 */
	public static void clearFirstChat() {
        App.preferences.edit().putBoolean(PrefKeys.firstChatKey, false).apply();
    }

	public static boolean isFirstChat() {
        return App.preferences.getBoolean(PrefKeys.firstChatKey, PrefKeys.firstChatDefault);
    }

	public static String getId() {
        return App.preferences.getString(PrefKeys.idKey, PrefKeys.idDefault);
    }

    public static void setAccessToken(String currentToken) {
        App.preferences.edit().putString(PrefKeys.accessTokenKey, currentToken).apply();
    }

    /**
     * Falls back to an empty string when no token was stored, so an isEmpty check tells whether
     * one exists.
     */
    public static String getAccessToken() {
        return App.preferences.getString(PrefKeys.accessTokenKey, "");
    }

    public static void setContactToken(String currentToken) {
        // The contact token is stored under its own key, so writing it leaves the access token
        // unchanged.
        App.preferences.edit().putString(PrefKeys.contactTokenKey, currentToken).apply();
    }

    public static String getContactToken() {
        return App.preferences.getString(PrefKeys.contactTokenKey, "");
    }

	public static String getName() {
        return App.preferences.getString(PrefKeys.nameKey, PrefKeys.nameDefault);
    }

	public static String getEmail(SharedPreferences sharedPreferences) {
        // Reads the passed store, so it matches setEmail only when both calls get the same
        // SharedPreferences instance.
        return sharedPreferences.getString(PrefKeys.emailKey, PrefKeys.emailDefault);
    }

	public static String getUrl(SharedPreferences preferences) {
        return preferences.getString(PrefKeys.urlKey, PrefKeys.urlDefault);
    }

	public static String getSocialType(SharedPreferences preferences) {
        return preferences.getString(PrefKeys.socialTypeKey, PrefKeys.socialTypeDefault);
    }

	public static boolean isLoggedIn(SharedPreferences preferences) {
        return preferences.getBoolean(PrefKeys.isLoggedInKey, PrefKeys.isLoggedInDefault);
    }

	public static String getPhoneNumber(SharedPreferences preferences) {
        return preferences.getString(PrefKeys.phoneNumberKey, PrefKeys.phoneNumberDefault);
    }

	public static String getLastSignUp(SharedPreferences preferences) {
        return preferences.getString(PrefKeys.lastSignUpKey, PrefKeys.lastSignUpDefault);
    }

    // No screen writes a new-user flag: a user who signed up on this device (lastSignUp set) is new.
    public static boolean isNewUser() {
        // getLastSignUp defaults to an empty string, so a store with no sign-up value reports
        // false. Any non-empty value, even a single space, reports true.
        return !getLastSignUp(App.preferences).isEmpty();
    }


}
