package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrilin.android.anatakeoff.util.FontUtility;

/**
 * TextView in the app's font, loaded from the assets through FontUtility.
 */
public class ANATextView extends TextView {
	private static final String FONT = "DejaVuSans.ttf";

	public ANATextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Each constructor sets the font, because inflation and code may use any of them.
		setFont();
	}

	public ANATextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont();
	}

	public ANATextView(Context context) {
		super(context);
		setFont();
	}

	private void setFont() {
		setTypeface(FontUtility.getInstance(getContext()).getFont(FONT));
	}

	/**
	 * Sets the spacing between letters, in pixels.
	 */
	public void setFontSpacing(float spacing) {
		// setLetterSpacing takes ems, so pixels are divided by the text size: 2 px at 20 px text
		// gives 0.1. The ratio is fixed at call time.
		setLetterSpacing(spacing / getTextSize());
	}
}
