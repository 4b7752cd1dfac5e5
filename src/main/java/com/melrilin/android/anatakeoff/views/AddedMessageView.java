/*
 * A small badge that shows a time or score change at a given screen position, then hides itself
 * half a second later. showMessage reads a comma-separated string: the first two fields are the
 * left and top margins, and the third is the amount. It picks a background and a suffix by type,
 * then schedules a Timer task that returns to the UI thread to hide the view. That step casts the
 * view's Context to an Activity.
 */
package com.melrilin.android.anatakeoff.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrilin.android.anatakeoff.R;

import java.util.Timer;
import java.util.TimerTask;

public class AddedMessageView extends FrameLayout {
	private static final String TAG = AddedMessageView.class.getSimpleName();
	
	public static final int ADDED_TIME = 0;
	public static final int REMOVED_TIME = 1;
	public static final int ADDED_SCORE = 2;
	
	@InjectView(R.id.added_message_text_view)
	TextView mTextView;
	
	private Timer mTimer; 
	
	public AddedMessageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AddedMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddedMessageView(Context context) {
		super(context);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Binding fills mTextView, so it must happen before any showMessage call. Outside the
		// layout editor the view then starts hidden.
		ButterKnife.inject(this, this);
		
		if(!isInEditMode()) {
			setVisibility(View.GONE);
		}
	}
	
	public void showMessage(int type, String msg) {
		
		// Example: "120.5,300,3" with ADDED_TIME gives margins 120 and 300 and the text "+3 SEC".
		// A string with fewer than three fields throws ArrayIndexOutOfBoundsException at the log
		// line.
		String[] msgArr = msg.split(",");
		
		String text = "";
		
		Log.d(TAG, "showMessage() " + msg + " split: " + msgArr[0] + ", " + msgArr[1] + ", " + msgArr[2]);
		
		switch (type) {
		case ADDED_TIME:
			setBackgroundResource(R.drawable.view_blue_rounded_button_bg_off);
			text = "+" + msgArr[2] +" SEC";
			break;
		case REMOVED_TIME:
			setBackgroundResource(R.drawable.view_black_rounded_button_bg_off);
			text = "-" + msgArr[2] +" SEC";
			break;
		case ADDED_SCORE:
			setBackgroundResource(R.drawable.view_blue_rounded_button_bg_off);
			text = "+" + msgArr[2] +" PTS";
			break;
		// Any other type keeps the current background and shows empty text.
		default:
			break;
		}
		
		mTextView.setText(text);
		
		FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// The margins are parsed as doubles and then truncated, so "120.5" becomes 120 pixels.
		params.setMargins((int)Double.parseDouble(msgArr[0]), (int)Double.parseDouble(msgArr[1]), 0, 0);
		
		setLayoutParams(params);
		
		setVisibility(View.VISIBLE);
		
		// A message still showing has its timer cancelled, so only the newest one hides the view.
		if(mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		
		mTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				((Activity)getContext()).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						hide();
					}
				});
			}
		}, 500);
		
	}

	private void hide() {
		setVisibility(View.GONE);
		mTimer.cancel();
	}
}
