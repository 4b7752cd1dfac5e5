/*
 * End-of-round panel that shows the score, shares the high score and offers a restart. It starts
 * GONE after inflation. show slides it up, and hide slides it down and runs the caller's action
 * when that slide ends. The restart button posts OnRestartGameClickedEvent on the EventBus for
 * other components to handle.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.util.Sharer;
import com.melrilin.android.anatakeoff.util.SimpleAnimationListener;

import de.greenrobot.event.EventBus;

public class TimeUpView extends LinearLayout {
    private static final String TAG = TimeUpView.class.getSimpleName();

    @InjectView(R.id.timeup_score_counter_text) TextView mScoreText;
    @InjectView(R.id.timeup_share_btn) ImageView mShareButton;

    private Animation mScrollUpAnimation;
    private Animation mScrollDownAnimation;

    public TimeUpView(Context context) {super(context);}
    public TimeUpView(Context context, AttributeSet attrs) {super(context, attrs);}
    public TimeUpView(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.inject(this, this);

        // The layout editor preview keeps the panel visible; at run time it stays GONE until show
        // is called.
        if (!isInEditMode()) {
            setVisibility(GONE);
        }

        // This must follow inject, which is what sets mShareButton.
        mShareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Sharer.shareHighScore(getContext());
            }
        });

        setupAnimations();
    }

    private void setupAnimations() {
        mScrollUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scroll_up_from_bottom);
        mScrollUpAnimation.setDuration(250);

        // Hide uses a resource variant that also fades out, and both slides are forced to 250 ms
        // regardless of their resource durations.
        mScrollDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scroll_down_from_top_and_fade);
        mScrollDownAnimation.setDuration(250);
    }

    @OnClick(R.id.timeup_restart_btn)
    public void onRestartClicked() {
        EventBus.getDefault().post(new OnRestartGameClickedEvent());
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation(mScrollUpAnimation);
    }

    public void hide(final Runnable runnable) {
        // The listener removes itself before running runnable, so runnable runs once per hide and
        // no callback is left over for the next one.
        mScrollDownAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mScrollDownAnimation.setAnimationListener(null);
                runnable.run();
            }
        });
        startAnimation(mScrollDownAnimation);
        // The view goes GONE right away while the slide-down still plays, so runnable fires about
        // 250 ms after this call.
        setVisibility(GONE);
    }

    public void setScore(String value) {
        // The text is shown as given; formatting the score is up to the caller.
        mScoreText.setText(value);
    }

    /**
     * Static and empty: the event type alone tells subscribers that a restart was requested.
     */
    public static class OnRestartGameClickedEvent {}
}
