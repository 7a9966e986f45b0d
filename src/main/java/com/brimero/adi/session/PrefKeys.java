/*
 * Key strings, and for the account fields their defaults, that PrefsUtil reads and writes in
 * SharedPreferences. Changing a key string leaves values already saved under the old key unread.
 */
package com.brimero.adi.session;

public class PrefKeys {
    public static String historyPrompt = "history_prompt";
    public static String referralPrompt = "referral_prompt";
    public static String favlistPrompt = "favlist_prompt";
    public static String searchBoxPrompt = "search_box_prompt";

	/**
	 * Unlike the other entries, prefsName is not passed to any PrefsUtil method.
	 */
	public static String prefsName = "atreeprefrence";
	public static String idKey = "id";
	public static String idDefault = "";
	public static String nameKey = "name";
	public static String nameDefault = "";
	public static String emailKey = "email";
	public static String emailDefault = "";
	public static String urlKey = "url";
	public static String urlDefault = "";
	public static String socialTypeKey = "socialtype";
	public static String socialTypeDefault = "";
	public static String isLoggedInKey = "isLoggedIn";
	/**
	 * isLoggedIn reads false until setLoggedIn stores true.
	 */
	public static boolean isLoggedInDefault = false;
	public static String phoneNumberKey = "phoneNumber";
	public static String phoneNumberDefault = "";
	public static String lastSignUpKey = "lastSignUp";
	public static String lastSignUpDefault = "";
	public static String firstChatKey = "first_chat";
    /**
     * Defaults to true, so isFirstChat stays true until clearFirstChat writes false.
     */
    public static boolean firstChatDefault = true;

    /**
     * The token keys have no default field here; PrefsUtil falls back to an empty string for both.
     */
    public static String accessTokenKey = "access.token";
    public static String contactTokenKey = "contact_token";

    public static String searchDocPrompt = "search_doc_prompt";
    public static String menuPrompt = "menu_prompt";
    public static String favPrompt = "fav_prompt";
    public static String editPrompt = "edit_prompt";
    public static String walletPrompt = "wallet_prompt";
}
