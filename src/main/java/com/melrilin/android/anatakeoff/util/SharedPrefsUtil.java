/*
 * Saves and reads one integer high score in a private preferences file, opening the file through
 * the given Context on each call, so the two methods share no state.
 */
package com.melrilin.android.anatakeoff.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
	
	private static final String SHARED_PREFS = "com.melrilin.android.anatakeoff.SHARED_PREFS";
	private static final String KEY_HIGH_SCORE = "key_high_score";

	public static void setHighScore(Context context, int score) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		
		editor.putInt(KEY_HIGH_SCORE, score);
		
		// commit writes to storage before it returns.
		editor.commit();
	}
	
	public static int getHighScore(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
		
		// Returns 0 when no score has been saved yet.
		return sharedPrefs.getInt(KEY_HIGH_SCORE, 0);
	}
	
}
