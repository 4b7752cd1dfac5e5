/*
 * Loads typefaces from the app's assets under "fonts/" and caches them by file name in one shared
 * instance. getInstance stores the Context whose assets getFont reads, and each call replaces it;
 * until it has run, getFont logs an error and returns null.
 */
package com.melrilin.android.anatakeoff.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FontUtility {
	private static final String TAG = FontUtility.class.getSimpleName();
	
	private static final String DEFAULT_DIRECTORY = "fonts/";
	
	private static FontUtility mInstance = new FontUtility();
	
	private static Context mContext;
	
	private Map<String, Typeface> mFontMap;
	
	public static FontUtility getInstance(Context context) {
		mContext = context;
		return mInstance;
	}
	
	private FontUtility() {
		mFontMap = new HashMap<String, Typeface>();
	}
	
	public Typeface getFont(String fileName) {
		return getFont(DEFAULT_DIRECTORY, fileName);
	}
	
	private Typeface getFont(String directory, String fileName) {
		// The cache key is the file name alone, so the directory is not part of it. A failed load
		// stores nothing, so null is returned and the next call tries again.
		Typeface font = mFontMap.get(fileName);
		if(font == null) {
			try {
				font = Typeface.createFromAsset(mContext.getAssets(), directory + fileName);
				mFontMap.put(fileName, font);
			} catch (Exception e) {
				Log.e(TAG, "getFont() Exception: " + e.getMessage()); 
			}
		}
		return font;
	}
	
	
}
