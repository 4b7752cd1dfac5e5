/*
 * Game menu overlay that starts hidden and lets the player start, continue or restart a game, or
 * open one of three info sub-menus. Clicks on the game buttons become EventBus posts
 * (OnStartGameClickedEvent, or OnMenuCloseEvent with a continue or restart flag) for other
 * components to act on. The info buttons fade the main container out and, when that fade ends,
 * fade the chosen BaseSubMenuView in and record it in mCurrentSubView. A
 * BaseSubMenuView.OnBackButtonPressedEvent from the bus reverses this, which needs the view
 * registered between attach and detach. show and hide slide the whole overlay in and out.
 */
package com.melrilin.android.anatakeoff.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.UnityPlayerNativeActivity;
import com.melrilin.android.anatakeoff.util.Sharer;
import com.melrilin.android.anatakeoff.util.SimpleAnimationListener;
import com.melrilin.android.anatakeoff.views.menu.BaseSubMenuView;

import de.greenrobot.event.EventBus;

public class MenuView extends FrameLayout {
    private static final String TAG = MenuView.class.getSimpleName();

    @InjectView(R.id.menu_view_menu_container) View mMenuViewContainer;
    @InjectView(R.id.menu_view_sub_menu_container) ViewGroup mMenuSubViewContainer;
    @InjectView(R.id.menu_start_game_btn) View mStartGameBtn;
    @InjectView(R.id.menu_continue_game_btn) View mContinueGameBtn;
    @InjectView(R.id.menu_restart_game_btn) View mRestartGameBtn;
    @InjectView(R.id.timeup_share_btn) ImageView mShareButton;

    // SubMenus
    @InjectView(R.id.how_to_play_view) BaseSubMenuView mHowToPlayView;
    @InjectView(R.id.behind_the_app_view) BaseSubMenuView mBehindTheAppView;
    @InjectView(R.id.about_ana_view) BaseSubMenuView mAboutANAView;

    /**
     * Sub-menu now on screen: assigned in the hideMenu end callback and cleared in showMenu once
     * it has faded out, so it is null while the main list shows.
     */
    private BaseSubMenuView mCurrentSubView;
    /**
     * hideMenu and showMenu share one fade-out instance and each replaces its listener, so only
     * the end action of the most recent caller runs.
     */
    private AlphaAnimation mFadeOutAnimation;
    private AlphaAnimation mFadeInAnimation;

    /**
     * Slide animations for the whole overlay, used by show and hide.
     */
    private Animation mScrollUpAnimation;
    private Animation mScrollDownAnimation;


    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding has to come first, because mShareButton is only set by inject and the listener
        // below would otherwise hit a null field.
        ButterKnife.inject(this, this);

        // The share button shares the high score directly rather than posting an event.
        mShareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Sharer.shareHighScore(getContext());
            }
        });

        // The animations are built here, so show, hide and the sub-menu transitions must not run
        // before inflation finishes.
        setupAnimations();

        // The layout editor preview keeps the menu visible for design; at run time it starts GONE
        // until show is called.
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach lets onEvent receive back-button events only while on screen; the
        // matching unregister keeps the bus from holding the view after it leaves the window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void setupAnimations() {
        // All four animations last 250 ms; the setDuration calls on the loaded ones override
        // whatever duration their resources declare.
        mFadeOutAnimation = new AlphaAnimation(1f, 0f);
        mFadeOutAnimation.setDuration(250);

        mFadeInAnimation = new AlphaAnimation(0f, 1f);
        mFadeInAnimation.setDuration(250);

        mScrollUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scroll_up_from_bottom);
        mScrollUpAnimation.setDuration(250);

        mScrollDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scroll_down_from_top);
        mScrollDownAnimation.setDuration(250);
    }

    @OnClick(R.id.menu_close_menu_btn)
    public void onMenuCloseButtonClicked() {
        EventBus.getDefault().post(new OnMenuCloseEvent());
    }

    @OnClick(R.id.menu_start_game_btn)
    public void onStartGameClicked() {
        EventBus.getDefault().post(new OnStartGameClickedEvent());
    }

    @OnClick(R.id.menu_continue_game_btn)
    public void onContinueGameClicked() {
        // Unlike onStartGameClicked, which only posts, this hides the overlay itself before
        // posting the close event with continueGame set.
        hide();
        OnMenuCloseEvent event = new OnMenuCloseEvent();
        event.continueGame = true;
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.menu_restart_game_btn)
    public void onRestartGameClicked() {
        hide();
        OnMenuCloseEvent event = new OnMenuCloseEvent();
        event.restartGame = true;

        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.menu_how_to_play_btn)
    public void onHowToPlayClicked() {
        // The sub-menu is chosen only inside the end callback, so it appears after the 250 ms fade
        // of the main container has finished.
        hideMenu(new Runnable() {
            @Override
            public void run() {
                mCurrentSubView = mHowToPlayView;
                showCurrent();
            }
        });
    }

    @OnClick(R.id.menu_behind_the_app_btn)
    public void onBehindAppClicked() {
        hideMenu(new Runnable() {
            @Override
            public void run() {
                mCurrentSubView = mBehindTheAppView;
                showCurrent();
            }
        });
    }

    @OnClick(R.id.menu_about_ana_btn)
    public void onAboutAnaClicked() {
        hideMenu(new Runnable() {
            @Override
            public void run() {
                mCurrentSubView = mAboutANAView;
                showCurrent();
            }
        });
    }

    /**
     * Needs mCurrentSubView already assigned; it is called only from the hideMenu callbacks, right
     * after the assignment.
     */
    private void showCurrent() {
        mCurrentSubView.setVisibility(VISIBLE);
        mCurrentSubView.startAnimation(mFadeInAnimation);
    }

    public void onEvent(BaseSubMenuView.OnBackButtonPressedEvent event) {
        showMenu();
    }

    /**
     * The container is set GONE right after its fade starts; the parent still plays the running
     * animation out, and runnable runs from onAnimationEnd.
     */
    private void hideMenu(final Runnable runnable) {
        mFadeOutAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                runnable.run();
            }
        });

        mMenuViewContainer.startAnimation(mFadeOutAnimation);
        mMenuViewContainer.setVisibility(GONE);
    }

    /**
     * Reverses hideMenu: it fades the current sub-menu out, then at the end clears mCurrentSubView
     * and fades the main container back in.
     */
    private void showMenu() {
        mFadeOutAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mCurrentSubView = null;
                mMenuViewContainer.startAnimation(mFadeInAnimation);
                mMenuViewContainer.setVisibility(VISIBLE);
            }
        });

        mCurrentSubView.startAnimation(mFadeOutAnimation);
        mCurrentSubView.setVisibility(GONE);
    }

    /**
     * Only STATE_IN_GAME changes anything; other values leave the buttons as they are, so this
     * never returns to the start-game layout.
     */
    public void setState(int state) {
        if (state == UnityPlayerNativeActivity.STATE_IN_GAME) {
            mStartGameBtn.setVisibility(GONE);
            mContinueGameBtn.setVisibility(VISIBLE);
            mRestartGameBtn.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // The overlay goes GONE right away while the slide-down still plays.
        startAnimation(mScrollDownAnimation);
        setVisibility(GONE);
    }

    public void show() {
        startAnimation(mScrollUpAnimation);
        setVisibility(VISIBLE);
    }

    /**
     * The close button posts it with both flags false, continue with continueGame true, and
     * restart with restartGame true; no path here sets both.
     */
    public class OnMenuCloseEvent {
        public boolean continueGame = false;
        public boolean restartGame = false;
    }

    public class OnStartGameClickedEvent {

    }
}
