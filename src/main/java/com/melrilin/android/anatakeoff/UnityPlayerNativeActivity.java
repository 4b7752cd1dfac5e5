/*
 * Runs a Unity player inside a NativeActivity and lays Android overlay views (intro, start page,
 * score, menu, time-up, messages) over it. Android-side actions such as start, menu, restart and
 * pause or resume send named string messages to the Unity object PlayScene. Unity calls this
 * activity's public callbacks from its own thread, and these post view changes to the UI thread.
 * CURRENT_STATE decides whether opening or closing the menu pauses, resumes or restarts the game.
 * The high score is loaded at setup, flagged while score updates arrive, and saved when time runs
 * out.
 */
package com.melrilin.android.anatakeoff;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.melrilin.android.anatakeoff.util.SharedPrefsUtil;
import com.melrilin.android.anatakeoff.util.SimpleAnimationListener;
import com.melrilin.android.anatakeoff.views.AddedMessageView;
import com.melrilin.android.anatakeoff.views.GameScoreView;
import com.melrilin.android.anatakeoff.views.IntroView;
import com.melrilin.android.anatakeoff.views.MenuButton;
import com.melrilin.android.anatakeoff.views.MenuView;
import com.melrilin.android.anatakeoff.views.StartPageView;
import com.melrilin.android.anatakeoff.views.TakeOffView;
import com.melrilin.android.anatakeoff.views.TimeUpView;
import com.unity3d.player.UnityPlayer;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the start-page listener so the start view hands its click to onStartClicked.
 */
public class UnityPlayerNativeActivity extends NativeActivity implements StartPageView.OnStartClickedListener {

    private static final String TAG = UnityPlayerNativeActivity.class.getSimpleName(); // logging
    private static final String UNITY_GO = "PlayScene"; // unity game object to communicate with

    public static final int STATE_START_SCREEN = 1;
    public static final int STATE_IN_GAME = 2;
    /**
     * Starts on the start screen and is set to STATE_IN_GAME only in onStartClicked; no shown code
     * sets it back.
     */
    public int CURRENT_STATE = STATE_START_SCREEN;

    /**
     * All injected fields are null until ButterKnife.inject runs in setupViews.
     */
    @InjectView(R.id.content_container) ViewGroup mContentContainer;
    @InjectView(R.id.unity_container) FrameLayout mUnityContainer;
    @InjectView(R.id.view_intro) IntroView mIntroView;
    @InjectView(R.id.view_start_page) StartPageView mStartPageView;
    @InjectView(R.id.view_game_score) GameScoreView mGameScoreView;
    @InjectView(R.id.time_up_view) TimeUpView mTimeUpView;
    @InjectView(R.id.view_take_off) TakeOffView mTakeOffView;
    @InjectView(R.id.menu_button) MenuButton mMenuButton;
    @InjectView(R.id.view_menu) MenuView mMenuView;
    @InjectView(R.id.view_new_highscore_msg) View mHighscoreMsgView;
    @InjectView(R.id.view_added_message) AddedMessageView mAddedMessageView;

    @InjectView(R.id.debug_takeoff_test) Button dTakeoffTest;

    /**
     * There is a lot of logic here. Viewgroup is next to the unity surface view. Pretty much just added layout after
     * the unity onCreate() runs.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Holds -1 until setupViews loads the stored value. It is updated only when a new high score
     * is saved in OnTimeOver.
     */
    private int mHighscore = -1;
    /**
     * Set by notifyNewHighscore and cleared by restartGame and the no-argument
     * AlertGameIsReadyForFirstTime. It limits the prompt to once per game and decides whether
     * OnTimeOver saves the score.
     */
    private boolean mIsNewHighscore = false;
    /**
     * One-shot flag that makes UpdateScore drop exactly the next score update after OnTimeOver.
     */
    private boolean mIsTimeOver = false;
    /**
     * Created when the activity is constructed on the main thread, so its delayed posts run on the
     * UI thread.
     */
    private Handler mIntroHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Crashlytics.start(this);

        // Releases the native surface that NativeActivity takes, so the Unity player view added
        // later does the rendering.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        getWindow().setFormat(PixelFormat.RGB_565);

        mUnityPlayer = new UnityPlayer(this);
        // The setting defaults to true when absent, so the status bar is hidden unless Unity's
        // settings turn it off.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before setupViews, because injection looks up views by id in this
        // content.
        setContentView(R.layout.main_container);
        setupViews();
    }

    /**
     * Inflate views, add unityPlayer, set global variable, listeners, initial state, and start intro animation.
     */
    private void setupViews() {
        ButterKnife.inject(this);

        // Places the Unity player view inside its container, beneath the other overlay views in
        // the layout.
        mUnityContainer.addView(mUnityPlayer);

        mHighscore = SharedPrefsUtil.getHighScore(this);
        mGameScoreView.setHighscore(mHighscore);

        mStartPageView.setOnStartClickedListener(this);

        mHighscoreMsgView.setVisibility(View.GONE);
        dTakeoffTest.setVisibility(View.GONE);

        // After 1500 ms the intro, start page and menu button animate in together.
        mIntroHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIntroView.animateIn();
                mStartPageView.animateIn();
                mMenuButton.animateIn();
            }
        }, 1500);
    }

    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        mMenuButton.resume();
        // Registering here and unregistering in onPause means the onEvent methods receive events
        // only while the activity is resumed.
        EventBus.getDefault().register(this);
        // Paired with CalledStopMic in onPause, so Unity is told to start and stop in step with
        // the lifecycle.
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledStartMic", "");
    }

    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        mMenuButton.pause();
        EventBus.getDefault().unregister(this);
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledStopMic", "");
    }

    @Override protected void onDestroy() {
        // The Unity player is shut down before the activity is torn down.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pass these events on to mUnityPlayer
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed()");
    }

    @Override public void onStartClicked() {
        // Fades the start page out over 350 ms. When the fade ends, the page is removed, Unity is
        // told to start the game and the score view fades in over 350 ms. So the game starts about
        // 350 ms after the click.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(350);
        fadeOut.setAnimationListener(new SimpleAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mContentContainer.removeView(mStartPageView);
                UnityPlayer.UnitySendMessage(UNITY_GO, "CalledStartGameFromDevice", "");
                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(350);
                mGameScoreView.startAnimation(fadeIn);
                mGameScoreView.setVisibility(View.VISIBLE);
            }
        });
        mStartPageView.setVisibility(View.GONE);
        mStartPageView.startAnimation(fadeOut);

        // The intro is removed once its out-animation finishes, and its field is nulled so the
        // view can be released.
        mIntroView.animateOut(new Runnable() {
            @Override public void run() {
                mContentContainer.removeView(mIntroView);
                mIntroView = null;
            }
        });

        // State changes at once, before either animation ends, so a menu tap during the fade
        // already pauses the game.
        CURRENT_STATE = STATE_IN_GAME;
        mMenuView.setState(STATE_IN_GAME);
    }

    @OnClick(R.id.menu_button) public void onMenuButtonClicked() {
        // The menu opens in both states, but only an in-game menu pauses Unity.
        mMenuView.show();
        if (CURRENT_STATE == STATE_IN_GAME)
            pauseGame();
    }

    /**
     * Debug trigger for the takeoff; the button is hidden in setupViews().
     */
    @OnClick(R.id.debug_takeoff_test) public void onDebugTakeoff() {
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledEnterTakeOffFromDevice", "");
    }

    public void onEvent(MenuView.OnStartGameClickedEvent event) {
        // Starting from the menu hides it first, then follows the same path as the start page.
        mMenuView.hide();
        onStartClicked();
    }

    /***
     * Called when close menu. Game is restarted or resumed only if state == STATE_IN_GAME
     *
     * @param event
     */
    public void onEvent(MenuView.OnMenuCloseEvent event) {
        mMenuView.hide();
        // Outside a game, closing the menu only hides it.
        if (CURRENT_STATE == STATE_IN_GAME) {
            if (event.restartGame)
                restartGame();
            else
                unpauseGame();
        }
    }

    public void onEvent(TimeUpView.OnRestartGameClickedEvent event) {
        // Restart runs only after the time-up view has finished hiding.
        mTimeUpView.hide(new Runnable() {
            @Override public void run() {
                restartGame();
            }
        });
    }

    private void pauseGame() {
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledPauseGameFromDevice", "");
    }

    private void unpauseGame() {
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledResumeGameFromDevice", "");
    }

    /**
     * Also brings back the score view and menu button that OnTimeOver hid, and clears the
     * high-score flag so the new game can prompt again.
     */
    private void restartGame() {
        UnityPlayer.UnitySendMessage(UNITY_GO, "CalledRestartGameFromDevice", "");
        mGameScoreView.reset();
        mGameScoreView.show();
        mMenuButton.show();
        mIsNewHighscore = false;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /// Callbacks from Unity
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void AlertGameIsReadyForFirstTime(String msg) {
        // This overload with a message argument only logs, while the no-argument overload also
        // clears the high-score flag.
        Log.d(TAG, "AlertGameIsReadyForFirstTime() msg: " + msg);
    }

    public void AlertGameIsReadyForFirstTime() {
        Log.d(TAG, "AlertGameIsReadyForFirstTime()");
        mIsNewHighscore = false;
    }

    /**
     * Called from Unity's thread. Example: OnTimeOver("120") sets the flag, the next
     * UpdateScore("0") is dropped and clears it, and the following UpdateScore("10") is shown.
     */
    public void UpdateScore(final String score) {
        Log.d(TAG, "UpdateScore: " + score);

        if (mIsTimeOver) {
            mIsTimeOver = false;
        } else {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // The high score is checked before the displayed score changes. A non-integer
                    // string makes parseInt throw on the UI thread.
                    checkHighscore(score);
                    mGameScoreView.updateScore(score);
                }
            });
        }
    }

    public void UpdateTime(final String time) {
        Log.d(TAG, "UpdateTime: " + time);
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mGameScoreView.updateTime(time);
            }
        });
    }

    public void OnTimeOver(final String currentScore) {
        Log.d(TAG, "OnTimeOver: " + currentScore);
        // This arms the one-shot skip in UpdateScore, on Unity's thread, before its next update.
        mIsTimeOver = true;

        runOnUiThread(new Runnable() {
            @Override public void run() {
                // Saves only when this game passed the old record. Example: with mHighscore 80, a
                // score of 95 raises the flag, and OnTimeOver("120") then stores 120 in prefs, the
                // view and the field.
                if (mIsNewHighscore) {
                    // update shared prefs and send score to unity
                    int highscore = Integer.parseInt(currentScore);
                    UnityPlayer.UnitySendMessage(UNITY_GO, "CalledToSendHighScore", currentScore);
                    SharedPrefsUtil.setHighScore(getApplicationContext(), highscore);
                    mGameScoreView.setHighscore(highscore);
                    mHighscore = highscore;
                }

                // These views stay hidden until restartGame shows them again.
                mGameScoreView.hide();
                mMenuButton.hide();
                mTimeUpView.setScore(currentScore);
                mTimeUpView.show();
            }
        });
    }

    /**
     * Some sort of show has started. Let's hide some stuff out of the way.
     */
    public void StartingTakeOff() {
        Log.d(TAG, "StartingTakeOff()");
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // These are hidden here and shown again by HandleEndOfBackFromTakeOff.
                mGameScoreView.hide();
                mMenuButton.hide();
            }
        });
    }

    public void DisplayTakeOffPage() {
        Log.d(TAG, "DisplayTakeOffPage()");
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mTakeOffView.show(null);
            }
        });
    }

    /**
     * Some end of show activity. Let's show some stuff!
     */
    public void HandleEndOfBackFromTakeOff() {
        Log.d(TAG, "HandleEndOfBackFromTakeOff()");
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mGameScoreView.show();
                mMenuButton.show();
            }
        });
    }

    public void DisplayingAddedTimeMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // The three message callbacks differ only in the type constant passed to
                // showMessage.
                mAddedMessageView.showMessage(AddedMessageView.ADDED_TIME, msg);
            }
        });
    }

    public void DisplayingRemovedTimeMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mAddedMessageView.showMessage(AddedMessageView.REMOVED_TIME, msg);
            }
        });
    }

    public void DisplayingAddedScoreMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mAddedMessageView.showMessage(AddedMessageView.ADDED_SCORE, msg);
            }
        });
    }

    /**
     * Check if this is a new highscore. (highscore fetched during onCreate())
     *
     * @param score to check against mHighscore
     */
   private void checkHighscore(String score) {
       // Compares the score strictly against the record. Example: with a record of 50, a score of
       // 50 is not new and 51 is.
       int scoreNum = Integer.parseInt(score);
       // The flag check stops the prompt from firing again on later updates in the same game.
       if (scoreNum > mHighscore && !mIsNewHighscore) {
           Log.d(TAG, "score: " + scoreNum + " high: " + mHighscore);
           notifyNewHighscore();
       }
   }

    /**
     * Set global newHighscore bool. Show prompt and tell unity about the new highscore. After a delay, hide the
     * prompt and let unity know that its time to be normal again.
     */
   private void notifyNewHighscore() {
       // The flag is set before the prompt appears, so score updates arriving during the prompt do
       // not start a second one.
       mIsNewHighscore = true;
       mHighscoreMsgView.setVisibility(View.VISIBLE);
       UnityPlayer.UnitySendMessage(UNITY_GO, "CallBackToPromptNewHighScore", "");

       // Each prompt gets its own Timer thread. After 2500 ms it posts to the UI thread to hide
       // the prompt and tell Unity to return to normal, then cancel ends the thread.
       final Timer timer = new Timer();
       timer.schedule(new TimerTask() {
           @Override public void run() {
              runOnUiThread(new Runnable() {
                  @Override public void run() {
                      mHighscoreMsgView.setVisibility(View.GONE);
                      UnityPlayer.UnitySendMessage(UNITY_GO, "CallBackToNormalFromPromptNewHighScore", "");
                      timer.cancel();
                  }
              }) ;
           }
       }, 2500);
   }
}
