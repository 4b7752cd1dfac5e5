/*
 * Take-off overlay, hidden after inflation, whose continue button sends a message into the Unity
 * player and then hides the overlay. Its visibility changes happen at once, with no animation.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;
import com.unity3d.player.UnityPlayer;

public class TakeOffView extends RelativeLayout {
    public TakeOffView(Context context) {super(context);}
    public TakeOffView(Context context, AttributeSet attrs) {super(context, attrs);}
    public TakeOffView(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.take_off_continue_btn)
    public void onTakeOffContinueClicked() {
        // UnitySendMessage calls the method CallBackToGameFromTakeOffIntoUnityApp on the Unity
        // object named PlayScene with an empty string argument, so both names must match the Unity
        // scene exactly.
        UnityPlayer.UnitySendMessage("PlayScene", "CallBackToGameFromTakeOffIntoUnityApp", "");
        hide();
    }

    public void show(Runnable doOnShow) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
