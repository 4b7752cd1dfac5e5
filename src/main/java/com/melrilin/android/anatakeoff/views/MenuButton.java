/*
 * A menu button whose background switches between a logo animation and a menu animation every ten
 * seconds while it is not paused. It fades in when shown and fades out when hidden. resume starts
 * a Handler loop that runs mRunnable, and pause stops that loop by setting a flag. Only the first
 * fade-in is delayed, by 1.5 seconds.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.util.SimpleAnimationListener;

public class MenuButton extends FrameLayout {

	@InjectView(R.id.menu_button_animated_bg)
	ViewGroup mMenuButtonLayout;
	
	/**
	 * True while the next toggle should play the show-menu animation.
	 */
	private boolean mIsLogo = true;
	
	private boolean mIsPaused = false;
	
	/**
	 * The Handler uses the looper of the thread that creates the view, so the toggles run on that
	 * thread.
	 */
	private Handler mHandler = new Handler();
	
	public MenuButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		ButterKnife.inject(this, this);
		
		if(!isInEditMode()) {
			setVisibility(View.GONE);
		}
		
		setupAnimations();
	}

	private AlphaAnimation mAlphaIn;
	private AlphaAnimation mAlphaOut;
	private void setupAnimations() {
		
		mAlphaIn = new AlphaAnimation(0f, 1f);
		mAlphaIn.setDuration(500);
		// The 1.5-second delay applies only to the first show. The end listener sets the offset to
		// zero and removes itself, so later shows fade in at once.
		mAlphaIn.setStartOffset(1500);
		mAlphaIn.setAnimationListener(new SimpleAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				mAlphaIn.setStartOffset(0);
				mAlphaIn.setAnimationListener(null);
			}

		});
		
		
		mAlphaOut = new AlphaAnimation(1f, 0f);
		mAlphaOut.setDuration(500);
		
	}
	
	public void toggleAnimation() {
		
		if(mIsLogo) {
			mMenuButtonLayout.setBackgroundResource(R.drawable.view_menu_button_show_menu);
		}else {
			mMenuButtonLayout.setBackgroundResource(R.drawable.view_menu_button_show_logo);
		}
		
		// The resource set above must be an AnimationDrawable, or this cast throws.
		AnimationDrawable bg = (AnimationDrawable) mMenuButtonLayout.getBackground();

		bg.start();
		
		mIsLogo = !mIsLogo;
		
	}
	
	public void hide() {
		setVisibility(View.GONE);
		startAnimation(mAlphaOut);
	}

	public void show() {
		setVisibility(View.VISIBLE);
		startAnimation(mAlphaIn);
	}
	
	public void resume() {
		mIsPaused = false;
		// A pending runnable is removed first, so repeated resume() calls keep a single chain.
		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, 10000);
	}
	
	public void pause() {
		// This only sets a flag. A runnable that is already posted still fires once, sees the flag
		// and ends the chain without posting again.
		mIsPaused = true;
	}
	
	public void animateIn() {
		show();
	}
	
	private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			if(!mIsPaused) {
				toggleAnimation();
				// Each run posts the next one, so the background toggles every 10 seconds until
				// paused.
				mHandler.postDelayed(mRunnable, 10000);
			}
		}
	};

}
