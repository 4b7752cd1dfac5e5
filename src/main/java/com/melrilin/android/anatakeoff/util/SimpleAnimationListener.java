package com.melrilin.android.anatakeoff.util;

import android.view.animation.Animation;

/**
 * Animation listener whose callbacks do nothing, so callers override only the one they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

	/**
	 * Every callback is empty, so a subclass that overrides none of them has no effect.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
