/*
 * Shows the game's countdown as digits and as a circular bar, along with the current score and the
 * high score. The view starts hidden, and callers switch it with show and hide. reset puts the
 * timer at "30" and the score at "0". updateTime and updateScore take strings from the game, and
 * times are measured against a full scale of 30 seconds.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.views.widgets.TimeBarView;

public class GameScoreView extends RelativeLayout {
	private static final String TAG = GameScoreView.class.getSimpleName();
	
	@InjectView(R.id.game_score_timer_text)
	ANATextView mTimerText;
	
	@InjectView(R.id.game_score_timer_circle)
	TimeBarView mTimerCircle;
	
	@InjectView(R.id.game_score_score_text)
	TextView mScoreText;
	
	@InjectView(R.id.game_score_high_score_text)
	TextView mHighScoreText;
	
	private int mWhite;
	
	private int mBlue;
	
	public GameScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GameScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameScoreView(Context context) {
		super(context);
	}
	
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		ButterKnife.inject(this, this);
		
		if(!isInEditMode()) {
			setVisibility(View.GONE);
		}
		
		mTimerCircle.setColorFull(0x01B2EB);
		mTimerCircle.setAlphaFull(1.0f);
		
		mTimerCircle.setColorEmpty(0x23333D);
		mTimerCircle.setAlphaEmpty(1.0f);
		// Thickness is 4 dp converted through the display density, e.g. 8 pixels at density 2.
		mTimerCircle.setThickness(4*getResources().getDisplayMetrics().density);
		// The bar starts at value 1, which matches a full 30 seconds.
		mTimerCircle.setValue(1f);
		
		mWhite = getResources().getColor(android.R.color.white);
		mBlue = getResources().getColor(R.color.app_light_blue);
	}
	
	public void reset() {
		setTime("30");
		mScoreText.setText("0");
	}
	
	private void setTime(String time) {
		mTimerText.setText(time);
		
		// Calculate the spacing between time digits
		mTimerText.setFontSpacing((Integer.parseInt(time) < 20) ? -5.5f : 0);
	}
	
	public void updateTime(String time) {
		
		// The color changes only at exactly "30" and "5". Any other value keeps the last color
		// set, so the blue set at "5" stays until the next "30".
		if(time.equals("30")) {
			mTimerText.setTextColor(mWhite);
		} else if(time.equals("5")) {
			mTimerText.setTextColor(mBlue);
		}
		
		mTimerText.setText(time);
		// The bar value is the time divided by 30, e.g. "15" gives 0.5.
		mTimerCircle.setValue(Float.parseFloat(time)/30f );
	}
	
	public void updateScore(String score) {
		mScoreText.setText(score);
	}
	
	public void setHighscore(int score) {
		// A score of -1 leaves the high score shown unchanged.
		if(score != -1) {
			mHighScoreText.setText(Integer.toString(score));
		}
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
	
}
