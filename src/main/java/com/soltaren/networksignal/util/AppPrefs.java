/*
 * Keeps two one-way flags in the app's default shared preferences. Each flag is read with a
 * default of false and is only ever set to true, with no method to clear it. The setters use
 * commit, which writes synchronously before returning.
 */
package com.soltaren.networksignal.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppPrefs {

	public static boolean isTosAccepted(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_tos_accepted", false);
	}

	public static void setTosAccepted(Context context) {

		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pref_tos_accepted", true).commit();
	}
	
	public static boolean isTooltipsAccepted(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_tooltips_a_accepted", false);
	}

	public static void setTooltipsAccepted(Context context) {

		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pref_tooltips_a_accepted", true).commit();
	}
}
