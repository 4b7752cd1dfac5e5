/*
 * A start page that hides itself once inflated, fades in over 500 ms when animateIn is called, and
 * reports a click on its start button to a single listener. The button is bound in
 * onFinishInflate, so the click binding exists only when the view is inflated from a layout.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;

public class StartPageView extends FrameLayout {
    private OnStartClickedListener mListener;

    public StartPageView(Context context) {super(context);}
    public StartPageView(Context context, AttributeSet attrs) {super(context, attrs);}
    public StartPageView(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);
        // Hidden at runtime until animateIn(); edit mode keeps it visible for the layout preview.
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.start_page_start_btn)
    public void onStartButtonClicked() {
        // setOnStartClickedListener has to be called before the button can be clicked, because
        // mListener is used without a null check.
        mListener.onStartClicked();
    }

    public void setOnStartClickedListener(OnStartClickedListener listener) {
        mListener = listener;
    }

    public void animateIn() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        // Visibility is set before the animation starts, because a view that is still GONE does
        // not draw the fade.
        setVisibility(VISIBLE);
        startAnimation(fadeIn);
    }

    public interface OnStartClickedListener {
        void onStartClicked();
    }
}
