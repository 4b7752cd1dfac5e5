/*
 * Plays the intro: a line slides down while a plane drops a quarter of the view's height and then
 * flies up out of view. animateOut fades the whole view and runs a callback when the fade ends.
 * All the animations are built on the first draw, once the view has a height, and animateIn uses
 * those objects, so it depends on that draw having happened.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.util.SimpleAnimationListener;

public class IntroView extends FrameLayout {
	private static final String TAG = IntroView.class.getSimpleName();
	
	@InjectView(R.id.intro_line)
	View mLineImage;
	
	@InjectView(R.id.intro_plane)
	View mPlaneImage;
	
	private boolean mHasHeight = false;
	
	public IntroView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public IntroView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IntroView(Context context) {
		super(context);
	}
	
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		ButterKnife.inject(this, this);
	}
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The flag is set on the first draw whatever the height, so the animations are built only
		// once. A first draw at height 0 would fix both plane offsets at 0.
		if(!mHasHeight) {
			setupAnimation();
		}
	}

	private TranslateAnimation downLine;
	private TranslateAnimation downPlane;
	private TranslateAnimation upPlane;
	private AlphaAnimation alphaOut;
	private void setupAnimation() {
		mHasHeight = true;
		
		// The line moves 3400 pixels down regardless of the view's size, and setFillAfter keeps it
		// at its end position.
		downLine = new TranslateAnimation(0, 0, 0, 3400);
		downLine.setFillAfter(true);
		downLine.setInterpolator(new AccelerateDecelerateInterpolator());
		downLine.setDuration(2000);
		
		// The rise starts where downPlane ends, at a quarter of the height, so the plane continues
		// without a jump; e.g. height 800 moves it from 200 to -800.
		upPlane = new TranslateAnimation(0, 0, getHeight()/4, -getHeight());
		upPlane.setInterpolator(new AccelerateInterpolator());
		upPlane.setFillAfter(true);
		upPlane.setDuration(500);
		
		downPlane = new TranslateAnimation(0, 0, 0, getHeight()/4);
		downPlane.setInterpolator(new DecelerateInterpolator());
		downPlane.setDuration(1000);
		// Starting upPlane from the end callback makes it run right after the one-second drop.
		downPlane.setAnimationListener(new SimpleAnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mPlaneImage.startAnimation(upPlane);
			}
		});
		
		alphaOut = new AlphaAnimation(1f, 0f);
		alphaOut.setDuration(500);
	}
	
	public void animateIn() {
		mLineImage.startAnimation(downLine);
		mPlaneImage.startAnimation(downPlane);
	}
	
	public void animateOut(final Runnable runnable) {
		// The listener is replaced on every call, so only the latest runnable runs when the fade
		// ends.
		alphaOut.setAnimationListener(new SimpleAnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				runnable.run();
			}
		});
		
		startAnimation(alphaOut);
		
		setVisibility(View.GONE);
	}

}
