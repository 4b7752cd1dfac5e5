package com.melrilin.android.anatakeoff.util;

import android.content.Context;
import android.content.Intent;

public class Sharer {

	/**
	 * Lets the user pick an app to send the stored high score to as plain text.
	 */
	public static void shareHighScore(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "My high score: " + SharedPrefsUtil.getHighScore(context));
		
		// A null title leaves the chooser's heading to the system; the user picks the app every
		// time.
		context.startActivity(Intent.createChooser(intent, null));
	}
}
